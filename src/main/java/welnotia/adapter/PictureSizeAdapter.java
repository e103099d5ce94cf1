/*
 * Shows aspect ratio choices. Each has a sample image sized and offset by whether the ratio is
 * tall, wide or square, and a border that marks selectedPosition. Taps go to OptionClickListener,
 * which updates selectedPosition, saves the chosen size for the user and redraws the list.
 */
package welnotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.entities.PictureSizeEntity;
import com.fentedex.libdrawpicture.R;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import java.lang.ref.WeakReference;

public final class PictureSizeAdapter extends BaseRecyclerAdapter
{
    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected until it is
     * set.
     */
    public int selectedPosition;

    public PictureSizeAdapter(Context context)
    {
        super(context);
        new WeakReference<>(context).get();
    }

    @Override
    public final int[] getItemMargins()
    {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int position)
    {
        return R.layout.item_size_select_layout;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object data, int position)
    {
        PictureSizeEntity itemData = (PictureSizeEntity) data;
        View view = holder.findView(R.id.view_size);
        ImageView img_size_sample = (ImageView) holder.findView(R.id.img_size_sample);
        TextView tv_size_name = (TextView) holder.findView(R.id.tv_size_name);
        int marginTop;
        int width;
        int height;
        int marginId;
        // Ratios below 1 take the tall 3:4 sample, those above 1 the wide 4:3 one, and exactly 1
        // the square one. E.g. 0.75 picks dp_27 by dp_37 with dp_7 on top.
        if (itemData.getRatio() < 1.0F)
        {
            width = com.fentedex.baselib.R.dimen.dp_27;
            height = com.fentedex.baselib.R.dimen.dp_37;
            marginTop = com.fentedex.baselib.R.dimen.dp_7;
            marginId = R.mipmap.images_size_3v4;
        } else if (itemData.getRatio() > 1.0F)
        {
            width = com.fentedex.baselib.R.dimen.dp_36;
            height = com.fentedex.baselib.R.dimen.dp_27;
            marginTop = com.fentedex.baselib.R.dimen.dp_12;
            marginId = R.mipmap.images_size_4v3;
        } else
        {
            width = com.fentedex.baselib.R.dimen.dp_30;
            height = com.fentedex.baselib.R.dimen.dp_30;
            marginTop = com.fentedex.baselib.R.dimen.dp_11;
            marginId = R.mipmap.images_size_1v1;
        }
        // width, height and marginTop hold dimension resource ids, so each goes through dimenPx
        // before it is applied.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) img_size_sample.getLayoutParams();
        marginLayoutParams.setMargins(0, dimenPx(marginTop), 0, 0);
        marginLayoutParams.width = dimenPx(width);
        marginLayoutParams.height = dimenPx(height);
        // The params are set back on the view so it lays out again with the new size and margin.
        img_size_sample.setLayoutParams(marginLayoutParams);
        tv_size_name.setText(itemData.getSizeRatio());
        img_size_sample.setImageResource(marginId);
        if (selectedPosition == position)
        {
            view.setBackgroundResource(R.drawable.shape_solid_1d1d1d_corner_stroke_9cd0f9_12dp);
        } else
        {
            view.setBackgroundResource(com.fentedex.baselib.R.drawable.shape_solid_gray_corner_stroke_12dp);
        }
        holder.itemView.setOnClickListener(new OptionClickListener(this, position, itemData));
    }
}
