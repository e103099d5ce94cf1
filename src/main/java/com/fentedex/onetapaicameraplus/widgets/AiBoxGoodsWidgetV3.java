/*
 * Lets the user choose goods from a list through the view binding for goods_holder_v3. On a
 * CheckBox pick it stores the chosen GoodsEntity, switches between the agreement text and the
 * pay-type chooser, and notifies a PayVipActivity listener. getSelectedGoodsEntity and
 * getVipPayType then return the choice and the container's pay type.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import callbacks.GoodsSelectListener;

import views.ViewFinder;

import goodsbinding.GoodsWidgetV3Binding;

import java.lang.ref.WeakReference;

public class AiBoxGoodsWidgetV3 extends FrameLayout
        implements BaseViewHolder.OnItemChildLongClickListener {
    public TalreViaPayTypeContainer payTypeContainer;
    public GoodsEntity selectedGoods;
    public GoodsSelectListener goodsSelectListener;
    public GoodsWidgetV3Binding binding;

    public AiBoxGoodsWidgetV3(Context context) {
        this(context, null);
    }

    public AiBoxGoodsWidgetV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBoxGoodsWidgetV3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Used only for inflation; the widget keeps no context field.
        Context mt = (Context) new WeakReference<>(context).get();

        View view = LayoutInflater.from(mt).inflate(R.layout.goods_holder_v3, this, false);
        // id follows each lookup, so the exception names the first required view missing from
        // goods_holder_v3.
        int id = R.id.pay_type_container;
        TalreViaPayTypeContainer payTypeContainer = (TalreViaPayTypeContainer) ViewFinder.findChildViewById(id, view);
        if (payTypeContainer != null) {
            id = R.id.goodsList;
            RecyclerView goodsList = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (goodsList != null) {
                id = R.id.agreement_text;
                TextView agreementText = (TextView) ViewFinder.findChildViewById(id, view);
                if (agreementText != null) {
                    binding = new GoodsWidgetV3Binding((ConstraintLayout) view, payTypeContainer, goodsList, agreementText, 1);

                    // Only the pay-type container is kept as a field; the list and the agreement
                    // text are reached through binding.
                    this.payTypeContainer = payTypeContainer;

                    addView((ConstraintLayout) binding.root);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GoodsEntity getForeverGoodsEntity() {
        // Returns null; callers receive no forever item from this widget.
        return null;
    }

    public GoodsEntity getSelectedGoodsEntity() {
        return selectedGoods;
    }

    public String getVipPayType() {
        // Reads the container's current pay type, which the selection handler may have just
        // rewritten.
        return payTypeContainer.getPayType();
    }

    public void setSelectedPosition(int i) {
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View view, Object entity, int position) {
        GoodsEntity goods = (GoodsEntity) entity;

        if (view instanceof CheckBox) {
            setSelectedPosition(position);

            selectedGoods = goods;
            // Agreement goods show the agreement text, hide the chooser and force ali as the pay
            // type.
            if (goods.isAgreement == 1) {
                ((TextView) binding.agreementText).setVisibility(VISIBLE);
                payTypeContainer.setVisibility(GONE);
                payTypeContainer.setPayType("ali");
            } else {
                ((TextView) binding.agreementText).setVisibility(GONE);
                payTypeContainer.setVisibility(VISIBLE);
                TalreViaPayTypeContainer payTypeContainer = this.payTypeContainer;
                // ali takes priority when both boxes are checked; with neither checked, payType
                // keeps its earlier value, such as ali from a previous agreement pick.
                if (payTypeContainer.aliCheck.isChecked()) {
                    payTypeContainer.payType = "ali";
                } else if (payTypeContainer.wechatCheck.isChecked()) {
                    payTypeContainer.payType = "wechat";
                }
            }

            // The listener is cast to PayVipActivity, so only that activity may be registered; it
            // receives selectedGoods, which here is the same object as goods.
            GoodsSelectListener listener = this.goodsSelectListener;
            if (listener != null) {
                ((PayVipActivity) listener).onGoodsSelected(selectedGoods);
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
