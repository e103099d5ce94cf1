/*
 * Lets the user pick one of two payment options, "wechat" or "ali", each with a clickable row and
 * a checkbox, and keeps the choice in payType, which starts as "wechat". Row clicks, checkbox
 * checks and setWxPayState all set payType and then go through updateCheckStates, which redraws
 * both boxes so exactly one is checked. Callers read the choice with getPayType. setPayType only
 * stores the value and leaves the boxes as they are until updateCheckStates runs.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.AiConsumptionBinding;

import views.ViewFinder;

import java.lang.ref.WeakReference;

/***
 * 支付容器
 */
public class TalreViaPayTypeContainer extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public AiConsumptionBinding binding;
    public CheckBox wechatCheck;
    public CheckBox aliCheck;
    public LinearLayout wechatRow;
    public LinearLayout aliRow;
    public String payType;

    public TalreViaPayTypeContainer(Context context) {
        this(context, null);
    }

    public TalreViaPayTypeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalreViaPayTypeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching; the binding root is added as the only child at the end of
        // the constructor, once every required view has been found.
        View container = LayoutInflater.from(new WeakReference<>(context).get())
                .inflate(2131558849, this, false);

        CheckBox aliBox = (CheckBox) requireView(container, 2131362029);
        CheckBox wechatBox = (CheckBox) requireView(container, 2131362053);
        requireView(container, 2131362393);
        ImageView iconView = (ImageView) requireView(container, 2131362563);
        LinearLayout aliLayout = (LinearLayout) requireView(container, 2131362607);
        LinearLayout wechatLayout = (LinearLayout) requireView(container, 2131362642);
        TextView firstText = (TextView) requireView(container, 2131363197);
        TextView secondText = (TextView) requireView(container, 2131363517);
        View lineView = requireView(container, 2131363558);

        binding = new AiConsumptionBinding((ConstraintLayout) container, aliBox, wechatBox, iconView,
                aliLayout, wechatLayout, firstText, secondText, lineView);

        wechatCheck = wechatBox;
        aliCheck = aliBox;
        wechatRow = wechatLayout;
        aliRow = aliLayout;

        wechatRow.setOnClickListener(this);
        aliRow.setOnClickListener(this);

        wechatCheck.setOnCheckedChangeListener(this);
        aliCheck.setOnCheckedChangeListener(this);

        // setTextSize with a bare float uses sp units, so both texts become 15sp.
        binding.tipText.setTextSize(15);
        binding.titleText.setTextSize(15);

        // This must be set before updateCheckStates runs, because that method calls equals on
        // payType and would throw on null.
        this.payType = "wechat";
        updateCheckStates();

        addView((ConstraintLayout) binding.root);
    }

    // 查找布局中必需的子控件，缺失时抛出异常
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    /**
     * Any value other than "wechat", not just "ali", takes the second branch. The checked box is
     * disabled so the user cannot uncheck it directly; switching happens only by checking the
     * other box or by tapping a row.
     */
    public final void updateCheckStates() {
        if (payType.equals("wechat")) {
            aliCheck.setEnabled(true);
            aliCheck.setChecked(false);

            wechatCheck.setChecked(true);
            wechatCheck.setEnabled(false);
        } else {
            aliCheck.setChecked(true);
            aliCheck.setEnabled(false);

            wechatCheck.setEnabled(true);
            wechatCheck.setChecked(false);
        }
    }

    public String getPayType() {
        return payType;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, which stops the setChecked(false) calls here and in
        // updateCheckStates from looping back. Example: checking aliCheck sets payType to "ali";
        // unchecking wechatCheck fires this callback with false, which returns; then
        // updateCheckStates disables aliCheck.
        if (isChecked) {
            if (buttonView == wechatCheck) {
                this.payType = "wechat";
                aliCheck.setChecked(false);
            } else {
                this.payType = "ali";
                wechatCheck.setChecked(false);
            }
            updateCheckStates();
        }
    }

    @Override
    public final void onClick(View v) {
        // A click from any other view leaves payType unchanged but still refreshes both boxes.
        if (v == wechatRow) {
            payType = "wechat";
        } else if (v == aliRow) {
            payType = "ali";
        }
        updateCheckStates();
    }

    public void setPayType(String payType){
        this.payType = payType;
    }

    public void setWxPayState(boolean state){
        if (state){
            // 微信支付状态恢复
            wechatRow.setVisibility(View.VISIBLE);
        }else {
            // 微信支付状态失效
            wechatRow.setVisibility(View.GONE);
            // performClick runs onClick for the ali row, so hiding the wechat row also switches
            // payType to "ali" and refreshes the boxes.
            aliRow.performClick();
        }
    }
}
