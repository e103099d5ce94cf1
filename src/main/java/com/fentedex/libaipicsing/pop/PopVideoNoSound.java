package com.fentedex.libaipicsing.pop;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.libaipicsing.R;

import anim.DialogAnimConfig;
import anim.PopupAnimator;

import razerdp.basepopup.BasePopupWindow;

/**
 * Notice with a single OK button, same structure as PopVideoTooLong.
 */
public class PopVideoNoSound extends BasePopupWindow implements View.OnClickListener {

    public TextView okButton;

    public PopVideoNoSound(Context context) {
        super(context);
    }

    @Override
    public final Animator o() {
        PopupAnimator animator = new PopupAnimator();
        // Dialog show and dismiss configs, matching the other notice popups.
        animator.withConfig(DialogAnimConfig.SHOW);
        return animator.toShow();
    }

    @Override
    public final Animator q() {
        PopupAnimator animator = new PopupAnimator();
        animator.withConfig(DialogAnimConfig.DISMISS);
        return animator.toDismiss();
    }

    @Override
    public final View l() {
        return e(R.layout.pop_video_no_sound);
    }

    @Override
    public final void t(View view) {
        okButton = view.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Only the OK button is wired up.
        if (v == okButton) f();
    }
}
