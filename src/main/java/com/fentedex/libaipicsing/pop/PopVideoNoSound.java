/*
 * Shows the pop_video_no_sound notice as a fading popup that closes when its tv_ok view is tapped.
 * The layout is inflated in the constructor, and onViewCreated then binds okButton and makes this
 * popup its click listener.
 */
package com.fentedex.libaipicsing.pop;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.libaipicsing.R;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import razerdp.basepopup.BasePopupWindow;

public class PopVideoNoSound extends BasePopupWindow implements View.OnClickListener {

    public TextView okButton;

    public PopVideoNoSound(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder animator = new AnimatorBuilder();
        // This is a fade only: alpha in for show and alpha out for dismiss.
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
        return createPopupById(R.layout.pop_video_no_sound);
    }

    @Override
    public final void onViewCreated(View view) {
        okButton = view.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The comparison is by identity, so only the bound okButton dismisses the popup.
        if (v == okButton) dismiss();
    }
}
