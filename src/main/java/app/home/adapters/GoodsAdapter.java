/*
 * Binds purchase-plan rows for a RecyclerView. Each GoodsEntity gets a title and per-day text
 * chosen from its periodType and period, a struck-through original price, a points line, an
 * optional badge and a current price. Position 0 is inflated from a separate layout whose price
 * view is a RollingTextView, so getItemViewType, getItemLayoutId and the casts in bindItem must
 * stay in step. The checked row follows selectedPosition, and the agreement badge follows
 * agreementType. Both are read only at bind time, so a caller changes them and then rebinds for
 * rows to update.
 */
package app.home.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.onetapaicameraplus.R;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.NormalAnimation;

import java.util.Locale;
import java.lang.ref.WeakReference;

public class GoodsAdapter extends BaseRecyclerAdapter {
    /**
     * Read only when an entity has isAgreement == 1. A value of 2 picks the annual badge and 1 the
     * monthly one; any other value keeps whatever image the badge view already holds.
     */
    public int agreementType;
    /**
     * Row whose check box is checked on bind; starts at the first row.
     */
    public int selectedPosition = 0;
    public final Context context;
    public final boolean vipMode;
    /**
     * Maps each bound position to the holder most recently bound there. Entries are overwritten,
     * never removed, and nothing in this file reads them.
     */
    public SparseArray<BaseViewHolder> holders;

    public GoodsAdapter(Context context, boolean vipMode) {
        super(context);
        this.context = new WeakReference<>(context).get();
        this.vipMode = vipMode;
        holders = new SparseArray<>();
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object object, int position) {
        GoodsEntity entity = (GoodsEntity) object;
        holders.put(position, holder);
        CompoundButton checkBox = (CheckBox) holder.findView(R.id.pay_vip_checker);
        ImageView payHotImage = (ImageView) holder.findView(R.id.goods_hot);
        TextView text1Text = (TextView) holder.findView(R.id.goods_title);
        TextView text2Text = (TextView) holder.findView(R.id.goods_cost);
        View priceView = holder.findView(R.id.original_price);
        TextView text4Text = (TextView) holder.findView(R.id.goods_price);
        TextView text3Text = (TextView) holder.findView(R.id.goods_per_price);
        // Every bind sets the state explicitly, so a recycled holder does not keep a stale check.
        checkBox.setChecked(position == selectedPosition);
        // The cast truncates toward zero, so an oPrice of 99.9 is shown as 99.
        int oPrice = (int) entity.oPrice;
        text2Text.setText(context.getString(R.string.vip_pay_goods_cost, String.valueOf(oPrice)));
        String costText = text2Text.getText().toString();
        SpannableString payCostText = new SpannableString("");
        SpannableString spannableString = new SpannableString(costText);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Searching the text for itself yields 0, so the span covers the whole cost text, e.g. 0
        // to 6 for a six-character string.
        int start = costText.indexOf(costText);
        if (start != -1) {
            spannableString.setSpan(strikethroughSpan, start, start + costText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        text2Text.setText(spannableString);
        int period = entity.period;
        int periodType = entity.periodType;
        // Reset on each bind because the agreement branch below hides this view, and a recycled
        // holder would otherwise stay hidden.
        text2Text.setVisibility(View.VISIBLE);
        if (periodType == 4) {//限时秒拍
            text1Text.setText(R.string.vip_pay_goods_time_limit_flash_shot);
            payHotImage.setVisibility(View.VISIBLE);
            payHotImage.setImageResource(R.drawable.home_ic_goods_time_limit);
            // Fixed text that does not use the price; the agreement badge check below is also
            // skipped for this plan type.
            text3Text.setText("0.01/天");
        } else {
            payHotImage.setVisibility(View.GONE);
            if (periodType == 3) {//年度（365）
                text1Text.setText(R.string.vip_pay_goods_type9);
                // Example: a price of 198 gives 0.5424…, which is formatted with two decimals as
                // 0.54. Locale.CHINA keeps the decimal separator a dot.
                float perPrice = entity.price / 365f;
                text3Text.setText(context.getString(R.string.vip_pay_goods_per_price, String.format(Locale.CHINA, "%.2f", perPrice)));
            } else if (periodType == 2) {//月（30）
                if (period == 3) {
                    // This branch sets no per-day text, so text3Text keeps what the view already
                    // shows.
                    text1Text.setText(R.string.vip_pay_goods_trial);
                } else {
                    text1Text.setText(R.string.vip_pay_goods_type8);
                    float perPrice = entity.price / 30f;
                    text3Text.setText(context.getString(R.string.vip_pay_goods_per_price, String.format(Locale.CHINA, "%.2f", perPrice)));
                }
            } else if (periodType == 1) {//天（1）
                // Day plans show no per-day price; only the title differs between fewer than 7
                // days and 7 or more.
                if (period < 7) {
                    text1Text.setText(R.string.vip_pay_goods_type1);
                } else {
                    text1Text.setText(R.string.vip_pay_goods_type7);
                }
            }
            // Agreement plans show a badge in place of the struck-through original price, which is
            // hidden.
            if (entity.isAgreement == 1) {
                payHotImage.setVisibility(View.VISIBLE);
                if (agreementType == 2) {
                    payHotImage.setImageResource(R.drawable.home_ic_goods_agreement_annual);
                } else if (agreementType == 1) {
                    payHotImage.setImageResource(R.drawable.home_ic_goods_agreement_monthly);
                }
                text2Text.setVisibility(View.GONE);
            }
        }
        text4Text.setText(context.getString(R.string.vip_pay_goods_points, String.valueOf(entity.points)));
        // Only position 0 uses the layout whose original_price view is a RollingTextView; this
        // cast would fail on the other layout.
        if (position == 0) {
            RollingTextView rollingTextView = (RollingTextView) priceView;
            boolean hadVipPageAnim = UserManage.getUserBean().hadVipPageAnim;
            NormalAnimation charStrategy = new NormalAnimation();
            rollingTextView.setCharStrategy(charStrategy);
            // When hadVipPageAnim is false and vipMode is off, the truncated original price is
            // shown; otherwise the current price is shown.
            if (!hadVipPageAnim && !vipMode) {
                int finalPrice = (int) entity.oPrice;
                rollingTextView.setText(String.valueOf(finalPrice));
            } else {
                String weekPrice = String.valueOf(entity.price);
                // String.valueOf(29.0f) gives "29.0", which splits into "29" and "0" and is shown
                // as 29. A price of 29.9 keeps its decimals.
                String[] strings = weekPrice.split("\\.");
                String lastString = strings[strings.length - 1];
                boolean isZero = lastString.equals("0");
                if (isZero) {
                    int finalPrice = (int) entity.price;
                    rollingTextView.setText(String.valueOf(finalPrice));
                } else {
                    rollingTextView.setText(String.valueOf(entity.price));
                }
            }
        } else {
            // Other positions use the plain layout, where the same id is a TextView.
            TextView priceText = (TextView) priceView;
            String weekPrice = String.valueOf(entity.price);
            String[] strings = weekPrice.split("\\.");
            String lastString = strings[strings.length - 1];
            boolean isZero = lastString.equals("0");
            if (isZero) {
                int finalPrice = (int) entity.price;
                priceText.setText(String.valueOf(finalPrice));
            } else {
                priceText.setText(String.valueOf(entity.price));
            }
        }
        // The last row gets new layout params with its root view's width and height and all
        // margins set to zero.
        if (position == getItemCount() - 1) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getRootView().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams.width, layoutParams.height);
            int margins = ImageLayoutUtils.dpToPx(8);
            marginLayoutParams.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(marginLayoutParams);
        }
        // The check box, entity and position are handed to the base class's click wiring.
        bindClickListener(holder, checkBox, entity, position);
    }

    @Override
    public final int getItemViewType(int position) {
        // There are two view types: 0 for the first row and 1 for the rest, matching the two
        // layouts below.
        int itemViewType;
        if (position == 0) {
            itemViewType = 0;
        } else {
            itemViewType = 1;
        }
        return itemViewType;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        int layoutId;
        if (viewType == 0) {
            layoutId = R.layout.home_pay_vip_layout_item_goods_entry1;
        } else {
            layoutId = R.layout.home_pay_vip_layout_item_goods_entry;
        }
        return layoutId;
    }

    @Override
    public final int[] getItemMargins() {
        // An empty array: this adapter requests no item margins from the base class.
        return new int[0];
    }
}
