/*
 * Two-button popup that records the user's A/B test choice through UserManage. The constructor
 * inflates the layout, and onViewCreated binds the yes and no buttons to onClick. The popup fades
 * in and out through alpha animators built with the popup library's AnimatorBuilder. A click
 * stores 1 for yes or 0 for no as the first setAbTestInfo argument, with the other two arguments
 * always 0.
 */
package com.fentedex.baselib.pop;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserManage;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import razerdp.basepopup.BasePopupWindow;

public class PopAbTest extends BasePopupWindow implements View.OnClickListener {

    public Button yesButton;
    public Button noButton;

    protected PopAbTest(android.content.Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_ab_test);
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public final void onViewCreated(View contentView) {
        yesButton = contentView.findViewById(R.id.btn_yes);
        noButton = contentView.findViewById(R.id.btn_no);
        
        // 设置点击监听器
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Clicks do not dismiss the popup, so it stays on screen after a choice is stored.
        if (v == yesButton) {
            UserManage.setAbTestInfo(1, 0, 0);
        } else if (v == noButton) {
            UserManage.setAbTestInfo(0, 0, 0);
        }
    }
}
