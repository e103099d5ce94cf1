/*
 * Shows local pictures in a grid where a radio button marks the row at index selected. selected
 * starts at -1, so nothing is checked at first. Each row's image comes from the entity's uri, or
 * from its file path when there is no uri, and only in the file-path case is the example tip label
 * shown.
 */
package app.picture.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.utils.ImageLoadUtils;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

public final class LocalPictureAdapter extends BaseRecyclerAdapter {

    /**
     * -1 means no row is selected, since no position equals it.
     */
    public int selected = -1;

    public LocalPictureAdapter(Context context) {
        super(context);
    }


    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int i) {
        return R.layout.item_select_picture;
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj, int i) {
        LocalPictureVideoResult localPictureVideo = (LocalPictureVideoResult) obj;
        ImageView findView = (ImageView) baseViewHolder.findView(R.id.img_local_picture);
        final RadioButton findView2 = (RadioButton) baseViewHolder.findView(R.id.rb_select_picture);
        final View findView3 = baseViewHolder.findView(R.id.view_click_check);
        final TextView findView4 = (TextView) baseViewHolder.findView(R.id.tv_example_tip);
        // The tip is hidden first on every bind so a recycled row cannot keep it from an earlier
        // file-path item.
        findView4.setVisibility(View.GONE);
        // Both branches set the check state, because a recycled radio button keeps its last value.
        if (this.selected == i) {
            findView2.setChecked(true);
        } else {
            findView2.setChecked(false);
        }
        // This runs before the null check, so it is also called for a null entity.
        bindClickListener(baseViewHolder,findView3, localPictureVideo,i);
        if (localPictureVideo != null) {
            // uri takes priority over filePath; with neither, the image view is left unchanged.
            if (localPictureVideo.uri != null) {
                ImageLoadUtils.loadImageComparable(this.context, findView, localPictureVideo.uri);
            } else if (!TextUtils.isEmpty(localPictureVideo.filePath)) {
                findView4.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageComparable(this.context, findView, localPictureVideo.filePath);
            }
        }
        System.gc();
    }

}
