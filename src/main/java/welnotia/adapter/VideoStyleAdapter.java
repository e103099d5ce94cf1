/*
 * Shows video style choices from VideoStyleEnum values, each with its icon, its name, and a
 * background and tick that mark the selected position. Icons load through loaderContext, and taps
 * go to ReminderClickListener with the adapter, position and style.
 */
package welnotia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.entities.VideoStyleEnum;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.ReminderClickListener;
import com.fentedex.libdrawpicture.R;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import java.lang.ref.WeakReference;

public final class VideoStyleAdapter extends BaseRecyclerAdapter
{

    /**
     * Highlighted row index. It starts at 0, so the first style shows as selected before any tap.
     */
    public int selectedPosition;
    /**
     * Read from a weak reference once in the constructor and then held strongly for icon loading.
     */
    public final Context loaderContext;

    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.item_pic_style_select_layout;
    }

    public VideoStyleAdapter(Context context) {
        super(context);
        this.loaderContext = new WeakReference<>(context).get();
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object data, int position)
    {
        VideoStyleEnum itemData = (VideoStyleEnum) data;
        View view = holder.findView(R.id.view_bg);
        ImageView imageView = (ImageView) holder.findView(R.id.img_style_pic);
        TextView tv_model_name = (TextView) holder.findView(R.id.tv_model_name);
        ImageView img_chose_state = (ImageView) holder.findView(R.id.img_chose_state);
        // Icons load through the stored context rather than the view's own.
        ImageLoadUtils.loadImageIfAlive(loaderContext, imageView, itemData.icon);
        tv_model_name.setText(itemData.videoStyleStr);
        // Only the row at selectedPosition gets the coloured background and tick. Moving the
        // highlight needs both the old and the new row rebound after selectedPosition changes.
        if (selectedPosition == position)
        {
            view.setBackgroundResource(com.fentedex.baselib.R.drawable.shape_solid_8cf0f2_corner_stroke_purple_12dp);
            img_chose_state.setVisibility(View.VISIBLE);
        } else
        {
            view.setBackgroundResource(com.fentedex.baselib.R.drawable.shape_solid_gray_corner_stroke_111111_12dp);
            img_chose_state.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new ReminderClickListener(this, position, itemData));
    }
}
