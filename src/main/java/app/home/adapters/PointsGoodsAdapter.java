/*
 * Binds points packs for sale. Each row shows the price with one decimal, a title with the points
 * count, and a rate of rounded price per point. Only the first row shows the badge icon. The
 * checked row follows selectedPosition, and rows between the first and the last get an end margin.
 */
package app.home.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.PointsGoodsEntity;
import com.fentedex.onetapaicameraplus.R;

import java.util.Locale;
import java.lang.ref.WeakReference;

public final class PointsGoodsAdapter extends BaseRecyclerAdapter {
    public final Context context;
    /**
     * Row whose check box is checked on bind; starts at the first row.
     */
    public int selectedPosition;

    public PointsGoodsAdapter(Context context) {
        super(context);
        this.selectedPosition = 0;
        this.context = new WeakReference<>(context).get();
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object object, int position) {
        PointsGoodsEntity entity = (PointsGoodsEntity) object;
        ImageView iconImage = (ImageView) holder.findView(R.id.goods_hot);
        CompoundButton checkBox = (CheckBox) holder.findView(R.id.pay_vip_checker);
        TextView titleText = (TextView) holder.findView(R.id.goods_title);
        TextView priceText = (TextView) holder.findView(R.id.original_price);
        TextView rateText = (TextView) holder.findView(R.id.goods_rate);
        int points = entity.points;
        float price = entity.price;
        // Only position 0 shows the icon; visibility is set on every bind.
        if (position > 0) {
            iconImage.setVisibility(View.GONE);
        } else {
            iconImage.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(selectedPosition == position);
        priceText.setText(String.format(Locale.CHINA, "%.1f", price));
        int roundedPrice = Math.round(price);
        // Example: a price of 9.9 rounds to 10, and with 100 points the rate is 0.1, shown as
        // 0.100. Zero points gives an infinite or NaN rate.
        float rate = (float) roundedPrice / points;
        String formatRate = String.format(Locale.CHINA, "%.3f", rate);
        titleText.setText(context.getString(R.string.vip_pay_goods_points_title, points));
        rateText.setText(context.getString(R.string.vip_pay_goods_points_rate, formatRate));
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams.width, layoutParams.height);
        // Neither the first nor the last row gets an end margin; with three rows, only position 1
        // gets dp_4.
        if (position > 0 && position < getItemCount() - 1) {
            marginLayoutParams.setMargins(0, 0, dimenPx(R.dimen.dp_4), 0);
        } else {
            marginLayoutParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(marginLayoutParams);
        bindClickListener(holder, checkBox, entity, position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position,
        // even though every row uses one layout.
        return position;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.home_pay_vip_layout_item_points_goods_entry;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }
}
