/*
 * Animator listener that detaches a barrage item view from its AiBoxBarrageWidget when the view's
 * animation ends or is cancelled. It also holds the ObjectAnimator that drives the view, so the
 * end callback can cancel that animator itself.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.onetapaicameraplus.widgets.AiBoxBarrageWidget;

// 移除弹幕
public final class BarrageRemoveListener implements Animator.AnimatorListener{
    public final AiBoxBarrageWidget barrageWidget;
    public final ObjectAnimator animator;
    public final View targetView;

    public BarrageRemoveListener(AiBoxBarrageWidget barrageWidget, ObjectAnimator animator, View targetView) {
        this.barrageWidget = barrageWidget;
        this.animator = animator;
        this.targetView = targetView;
    }

    /**
     * Both cancel and end detach the view, so a barrage item is removed however its animation
     * stops.
     */
    @Override
    public void onAnimationCancel(@NonNull Animator animator) {
        targetView.clearAnimation();
        barrageWidget.removeView(targetView);
    }

    @Override 
    public void onAnimationEnd(@NonNull Animator animator) {
        // Only the end path cancels the stored animator before detaching the view; the cancel path
        // does not.
        this.animator.cancel();
        targetView.clearAnimation();
        barrageWidget.removeView(targetView);
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {

    }
}
