/*
 * Shows the crop screen's source images as a thumbnail list with one selected index, marking the
 * selected row and giving each row a CropClickListener. selected starts at 0, so the first row is
 * marked until a tap or selectByTypeId changes it. selectByTypeId finds an image by its
 * aiImgVideoTypeId, and findByTypeId does the same lookup but returns the entity.
 */
package app.picture.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.utils.ImageLoadUtils;

import java.util.Iterator;
import java.util.List;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

public final class CropImageAdapter extends BaseRecyclerAdapter<CropImageEntity> {

    /**
     * Index into items of the marked row, 0 by default.
     */
    public int selected;
    /**
     * CropClickListener casts this to CropImageActivity; when it is null, taps change nothing.
     */
    public CropSelectListener listener;

    public CropImageAdapter(Context context, CropSelectListener cropSelectListener) {
        super(context);
        this.listener = cropSelectListener;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int i) {
        return R.layout.item_three_pic;
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, CropImageEntity cropImageEntity, int i) {
        View findView = (CardView) baseViewHolder.findView(R.id.cv_m);
        ImageView findView2 = (ImageView) baseViewHolder.findView(R.id.img_icon);
        View findView3 = baseViewHolder.findView(R.id.v_choose);
        ImageLoadUtils.loadImageIfAlive(AppContextHolder.getContext(), findView2, cropImageEntity.sourceImgPath);
        // Only the row whose position equals selected shows the choose overlay. The others hide it
        // explicitly because recycled views keep their old state.
        if (this.selected == i) {
            findView3.setVisibility(View.VISIBLE);
        } else {
            findView3.setVisibility(View.GONE);
        }
        findView.setOnClickListener(new CropClickListener(this,i, cropImageEntity));
    }

    public interface CropSelectListener {
    }

    /**
     * Returns the first image with the type id, or null when none matches.
     */
    public final CropImageEntity findByTypeId(int i) {
        for (CropImageEntity next : this.items) {
            if (next.aiImgVideoTypeId == i) {
                return next;
            }
        }
        return null;
    }

    public final void selectByTypeId(int i) {
        List objectList = this.items;
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            CropImageEntity next = (CropImageEntity) it.next();
            // Only the first match is selected and redrawn. If no image has the id, selected and
            // the view stay as they were.
            if (next.aiImgVideoTypeId == i) {
                this.selected = objectList.indexOf(next);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
