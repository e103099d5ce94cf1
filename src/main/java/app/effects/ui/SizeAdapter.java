/*
 * Lists image size choices as tiles, each with a name and an icon. The tile at selectedIndex gets
 * a different rounded background. Each bind attaches a SizeClickListener holding the tile's
 * position, and that listener changes selectedIndex and rebinds the list.
 */
package app.effects.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.imagesize.ImageSizeType;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.libimgvideo.R;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class SizeAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first tile shows as selected until a click changes it.
     */
    public int selectedIndex;
    public SizeListener listener;

    public SizeAdapter(Activity context, SizeListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_img_video_size;
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, Object item, int i) {
        ImageSizeType imageSize = (ImageSizeType) item;

        View vBg = holder.findView(R.id.v_bg);
        TextView tvName = holder.findView(R.id.tv_name);
        ImageView img = holder.findView(R.id.img_icon);

        // 设置名称和图标
        tvName.setText(imageSize.name);
        // The size's res value is used as the icon's background, not as its image source.
        img.setBackgroundResource(imageSize.res);

        // 根据是否选中设置圆角背景
        if (selectedIndex == i) {
            vBg.setBackground(AppContextHolder.getContext().getDrawable(com.fentedex.baselib.R.drawable.shape_1c294c_round14));
        } else {
            vBg.setBackground(AppContextHolder.getContext().getDrawable(com.fentedex.baselib.R.drawable.shape_1d1d1d_round14));
        }

        // 设置监听器
        vBg.setOnClickListener(new SizeClickListener(this,i ,imageSize));
    }

    /**
     * Declares no methods; SizeClickListener casts it to PopThreeChooseSize.
     */
    public interface SizeListener {

    }

}
