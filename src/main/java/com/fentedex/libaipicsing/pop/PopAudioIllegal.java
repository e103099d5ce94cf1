package com.fentedex.libaipicsing.pop;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.R;

import anim.DialogAnimConfig;
import anim.PopupAnimator;

import razerdp.basepopup.BasePopupWindow;

/**
 * Notice with a single OK button. It can only be built from CalnoVikMakeActivity.
 */
public class PopAudioIllegal extends BasePopupWindow implements View.OnClickListener {

    public TextView okButton;

    public PopAudioIllegal(CalnoVikMakeActivity activity) {
        super(activity);
    }

    @Override
    public final Animator o() {
        PopupAnimator animator = new PopupAnimator();
        // Uses the dialog show and dismiss configs, unlike the guide popup.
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
        return e(R.layout.pop_audio_illegal);
    }

    @Override
    public final void t(View view) {
        okButton = view.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Only the OK button is wired up, so any other view is ignored.
        if (v == okButton) f();
    }
}
