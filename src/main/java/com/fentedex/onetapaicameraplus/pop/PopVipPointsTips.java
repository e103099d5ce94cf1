/*
 * Shows a points tip popup over a translucent dimmed backdrop. The constructor inflates the layout
 * through onCreateContentView, and onViewCreated then fills the warning text view from string
 * resources.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 积分提示弹窗
 */
public class PopVipPointsTips extends BasePopupWindow {

    public PopVipPointsTips(Context context) {
        super(context);
        setBackgroundColor(context.getColor(R.color.color_33000000));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_vip_points_tips);
    }

    @Override
    public final void onViewCreated(View v) {
        TextView pay_warning_tips = v.findViewById(R.id.pay_warning_tips);
        // The text comes from the activity returned by AppContextHolder, not from the
        // constructor's context, so that call must return a non-null activity when the view is
        // created.
        pay_warning_tips.setText(AppContextHolder.getCurrentActivity().getString(R.string.pay_popup_warning_tip));
    }
}
