/*
 * Lists aspect-ratio choices as icon labels and gives the row at selected (0 by default) a
 * different background. Each row gets a SizeClickListener that uses listener to resize the crop
 * frame in CropPicActivity.
 */
package app.picture.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.ImageRatio;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

public final class SizeAdapter extends BaseRecyclerAdapter {

    /**
     * SizeClickListener casts this to CropPicActivity; when it is null, taps change nothing.
     */
    public SizeChooseListener listener;
    public int selected;

    public SizeAdapter(Context context, SizeChooseListener sizeChooseListener) {
        super(context);
        this.listener = sizeChooseListener;
    }

    public interface SizeChooseListener {
    }

    @Override
    public int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_crop_pic_choose_size;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Object obj, int i) {
        ImageRatio imageSize = (ImageRatio) obj;
        View findView = baseViewHolder.findView(R.id.v_bg);
        TextView findView2 = (TextView) baseViewHolder.findView(R.id.tv_size_name);
        findView2.setText(imageSize.name);
        // icon is a drawable resource placed at the start of the label; the zeros leave the other
        // sides empty.
        findView2.setCompoundDrawablesRelativeWithIntrinsicBounds(imageSize.icon, 0, 0, 0);
        // Both branches set a background so a recycled row drops an old highlight.
        if (this.selected == i) {
            findView.setBackground(AppContextHolder.getContext().getDrawable(R.drawable.shape_corner_solid_1c294c_12dp));
        } else {
            findView.setBackground(AppContextHolder.getContext().getDrawable(R.drawable.shape_corner_solid_1d1d1d_12dp));
        }
        findView.setOnClickListener(new SizeClickListener(this,i,imageSize));
    }
}
