package com.fentedex.libaipicsing.pop;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.R;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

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
        AnimatorBuilder animator = new AnimatorBuilder();
        // Uses the dialog show and dismiss configs, unlike the guide popup.
        animator.withAlpha(AlphaConfig.IN);
        return animator.toShow();
    }

    @Override
    public final Animator q() {
        AnimatorBuilder animator = new AnimatorBuilder();
        animator.withAlpha(AlphaConfig.OUT);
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
