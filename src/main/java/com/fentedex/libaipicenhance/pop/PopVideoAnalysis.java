/*
 * Modal popup that shows a single text view over a tinted background and fades in and out. Outside
 * taps and the back key do not close it, so it stays up until code dismisses it. analysisView is
 * public so the caller can change its text while it is showing.
 */
package com.fentedex.libaipicenhance.pop;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.libaipicenhance.R;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import razerdp.basepopup.BasePopupWindow;

public class PopVideoAnalysis extends BasePopupWindow {

    public TextView analysisView;

    public PopVideoAnalysis(FragmentActivity context) {
        super(context);

        // popup background colour
        setBackgroundColor(context.getColor(com.fentedex.baselib.R.color.color_trans_black_80));

        // Tapping outside does not close the popup.
        setOutSideDismiss(false);

        // Outside touches are not passed through to the screen behind.
        setOutSideTouchable(false);

        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {

        View view = createPopupById(R.layout.pop_video_analysis);

        return view;
    }

    @Override
    public final void onViewCreated(View view) {

        analysisView = view.findViewById(R.id.tv_analysis);

    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        // The show and dismiss animators are plain fades in opposite directions.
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
    public final boolean onBackPressed() {

        // Returning true consumes back presses, so back never closes this popup; the caller must
        // call dismiss.
        return true;
    }

}
