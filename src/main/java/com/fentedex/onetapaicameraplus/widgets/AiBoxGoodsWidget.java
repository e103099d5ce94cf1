/*
 * Shows a list of goods for purchase with a payment-type chooser, and reacts when the user picks
 * one. Picks arrive through onItemChildLongClick from the items' CheckBoxes. The widget then marks
 * the adapter's selected row, stores the chosen GoodsEntity, switches between the agreement text
 * and the pay-type chooser, notifies the listener and rewrites the benefit line. The getters
 * return the current choice and pay type to callers.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.GoodsAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import callbacks.GoodsSelectListener;

import views.ViewFinder;

import java.lang.ref.WeakReference;

public class AiBoxGoodsWidget extends FrameLayout
        implements BaseViewHolder.OnItemChildLongClickListener {
    public final Context context;
    public GoodsAdapter goodsAdapter;
    public RecyclerView goodsList;
    public TalreViaPayTypeContainer payTypeContainer;
    /**
     * Null until the first CheckBox pick; getSelectedGoodsEntity returns it as is.
     */
    public GoodsEntity selectedGoods;
    public GoodsEntity foreverGoods;
    public GoodsEntity agreementGoods;
    public GoodsSelectListener goodsSelectListener;
    public TextView benefitText;
    public TextView agreementText;

    public AiBoxGoodsWidget(Context context) {
        this(context, null);
    }

    public AiBoxGoodsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBoxGoodsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = new WeakReference<>(context).get();

        View view = LayoutInflater.from(this.context).inflate(R.layout.goods_holder, this, false);
        // Each required view is looked up in turn and id follows along, so the exception reports
        // the first one missing; privilege_title and scroll_view are only checked, not kept.
        int id = R.id.pay_type_container;
        TalreViaPayTypeContainer payTypeContainer = (TalreViaPayTypeContainer) ViewFinder.findChildViewById(id, view);
        if (payTypeContainer != null) {
            id = R.id.privilege_title;
            ImageView privilegeTitle = (ImageView) ViewFinder.findChildViewById(id, view);
            if (privilegeTitle != null) {
                id = R.id.scroll_view;
                LinearLayout scrollView = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (scrollView != null) {
                    id = R.id.goodsList;
                    RecyclerView goodsList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                    if (goodsList != null) {
                        id = R.id.benefit_text;
                        TextView benefitText = (TextView) ViewFinder.findChildViewById(id, view);
                        if (benefitText != null) {
                            id = R.id.agreement_text;
                            TextView agreementText = (TextView) ViewFinder.findChildViewById(id, view);
                            if (agreementText != null) {
                                this.goodsList = goodsList;
                                this.payTypeContainer = payTypeContainer;
                                this.benefitText = benefitText;
                                this.agreementText = agreementText;
                                addView((ConstraintLayout) view);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BaseViewHolder getFirstGoodHolder() {
        // Expects goodsAdapter to be set and to hold at least one bound holder before this is
        // called.
        return goodsAdapter.holders.get(0);
    }

    public GoodsEntity getForeverGoodsEntity() {
        return foreverGoods;
    }

    public GoodsEntity getSelectedGoodsEntity() {
        return selectedGoods;
    }

    public String getVipPayType() {
        return payTypeContainer.getPayType();
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View view, Object entity, int position) {
        GoodsEntity goods = (GoodsEntity) entity;

        // Only taps on a CheckBox child change the selection; any other child view is ignored.
        if (view instanceof CheckBox) {
            goodsAdapter.selectedPosition = position;
            // The refresh lets the adapter redraw every row against the new selectedPosition.
            goodsAdapter.notifyDataChanged();

            selectedGoods = goods;
            // Agreement goods hide the chooser and force the pay type to ali, whichever box was
            // checked.
            if (goods.isAgreement == 1) {
                payTypeContainer.setVisibility(GONE);
                agreementText.setVisibility(VISIBLE);
                payTypeContainer.setPayType("ali");
            } else {
                agreementText.setVisibility(GONE);
                payTypeContainer.setVisibility(VISIBLE);
                TalreViaPayTypeContainer payTypeContainer = this.payTypeContainer;
                // Re-reads the boxes because an earlier agreement pick may have forced ali; if
                // both are checked ali wins, and if neither is checked the previous payType stays.
                if (payTypeContainer.aliCheck.isChecked()) {
                    payTypeContainer.payType = "ali";
                } else if (payTypeContainer.wechatCheck.isChecked()) {
                    payTypeContainer.payType = "wechat";
                }
            }

            // The listener must be a PayVipActivity, since it is cast before onGoodsSelected is
            // called; any other implementation would throw ClassCastException.
            GoodsSelectListener listener = this.goodsSelectListener;
            if (listener != null) {
                ((PayVipActivity) listener).onGoodsSelected(goods);
            }
            // periodType 4 gets the one-time-purchase line and every other period the alternative
            // line; the text changes even when no listener is set.
            if (selectedGoods.periodType == 4) {
                benefitText.setText("一次购买，终身受益，解锁以上全部功能");
            } else {
                benefitText.setText("一顿饭钱，追逐新潮，解锁以上全部功能");
            }
        }
    }

    public void setOnGoodsSelectListener(GoodsSelectListener listener) {
        this.goodsSelectListener = listener;
    }

    public void setWxPayState(boolean state) {
        payTypeContainer.setWxPayState(state);
    }
}
