/*
 * Shows a fading notice popup whose only action, the tv_ok view in pop_audio_illegal, dismisses
 * it. The constructor inflates the layout through setContentView, and onViewCreated then receives
 * the inflated view, finds the button and wires it to onClick.
 */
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
        // Content is set in the constructor so the views exist before the popup is shown or
        // tapped.
        setContentView(onCreateContentView());
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder animator = new AnimatorBuilder();
        // Alpha in on show and alpha out on dismiss give a plain fade with no movement.
        animator.withAlpha(AlphaConfig.IN);
        return animator.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder animator = new AnimatorBuilder();
        animator.withAlpha(AlphaConfig.OUT);
        return animator.toDismiss();
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_audio_illegal);
    }

    @Override
    public final void onViewCreated(View view) {
        okButton = view.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The check is by identity, so only the bound okButton closes the popup; other views
        // routed here are ignored.
        if (v == okButton) dismiss();
    }
}
