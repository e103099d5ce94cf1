/*
 * Restores the top tip panel when an animation on the camera screen ends: the panel's animation is
 * cleared, the progress view is hidden, and the panel is shown and made clickable and focusable
 * again. Start and repeat events do nothing.
 */
package app.activity.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.fentedex.onetapaicameraplus.ui.CameraActivity;

public final class ResetAnimationListener implements Animation.AnimationListener {
    private final CameraActivity activity;

    public ResetAnimationListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing first detaches the finished animation from the panel before it is shown and
        // made interactive again.
        activity.binding.tipTopPanel.clearAnimation();
        activity.binding.progressView.setVisibility(View.GONE);
        activity.binding.tipTopPanel.setVisibility(View.VISIBLE);
        activity.binding.tipTopPanel.setClickable(true);
        activity.binding.tipTopPanel.setFocusable(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
