package app.anim;

import android.animation.ValueAnimator;

import com.fentedex.baselib.widgets.AiComparisonImageView;

/**
 * Animator update listener; kind picks what the animated value drives. Kind 2 moves the split line
 * of a before/after comparison view to the animated ratio (0 to 1) and redraws it.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            AiComparisonImageView view = (AiComparisonImageView) target;
            view.setSplitRatio((Float) animation.getAnimatedValue());
            view.invalidate();
        }
    }
}
