/*
 * Animates an indeterminate linear progress bar made of two lines. A linear ObjectAnimator drives
 * animationFraction from 0 to 1 every 1800 ms and repeats without end. FRACTION_PROPERTY turns
 * each fraction into four clamped head and tail fractions in adjustedFractions, refreshes
 * displayColors when colorsDirty is set, and invalidates the drawable. startAnimator creates both
 * animators, so resumeAnimator does nothing until it has run once; resumeAnimator then plays the
 * rest of the cycle up to 1.
 */
package app.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.material.R$anim;
import com.google.android.material.progressindicator.BaseProgressIndicator$c;

import java.util.Arrays;

import androidx.appcompat.app.AppStateHelpers;
import callback.AnimationEndCallback;
import indicator.DrawingDelegate;

/**
 * The delegate to animate indeterminate linear progress.
 */
public final class LinearIndeterminateDelegate extends DrawingDelegate {

  private static final int TOTAL_DURATION = 1800;

  /**
   * Index i pairs with interpolators[i]. Delay plus duration is 1800, 1567, 1183 and 750 ms, so
   * every segment ends within one cycle.
   */
  public static final int[] LINE_DURATIONS = new int[]{533, 567, 850, 750};
  public static final int[] LINE_DELAYS = new int[]{1267, 1000, 333, 0};

  public final Interpolator[] interpolators = new Interpolator[4];
  public final LinearIndicatorSpec spec;

  public float animationFraction;
  public ObjectAnimator animator;
  public ObjectAnimator endAnimator;
  public int colorIndex = 0;
  public boolean colorsDirty;
  public AnimationEndCallback endCallback = null;

  // The fraction property for object animator. This is the fraction of one entire cycle of the
  // animation which consists of the head and tail motions of 2 lines with 4 different durations.
  public static final Property<LinearIndeterminateDelegate, Float> FRACTION_PROPERTY =
          new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
          @Override
          public Float get(LinearIndeterminateDelegate object) {
          return object.animationFraction;
          }

          @Override
          public void set(LinearIndeterminateDelegate object, Float value) {
            float fraction = object.animationFraction = value;
            // Example: a fraction of 0.5 gives 900 ms; for index 2 that is (900 - 333) / 850,
            // about 0.67.
            int animatedValue = (int) (fraction * TOTAL_DURATION);

            for (int i = 0; i < 4; i++) {
              // The raw value can fall outside 0 to 1; at 900 ms, index 0 gives (900 - 1267) /
              // 533, about -0.69. The min and max that follow keep the stored value within 0 to 1,
              // whatever the interpolator returns.
              float originalFraction = (animatedValue - LINE_DELAYS[i]) / (float) LINE_DURATIONS[i];
              float interpolatedFraction = object.interpolators[i].getInterpolation(originalFraction);
              ((float[]) object.adjustedFractions)[i] = Math.max(0, Math.min(interpolatedFraction, 1));
            }

            // Both lines take the current color, blended with the drawable's alpha. The flag is
            // then cleared, so this fill runs once per change.
            if (object.colorsDirty) {
              Arrays.fill(
                      (int[]) object.displayColors,
                      com.google.android.material.color.MaterialColors.compositeARGBWithAlpha(
                              object
                                      .spec
                                      .colors[
                                      object.colorIndex],
                              ((IndeterminateDrawable)
                                      object.drawable)
                                      .alpha));

              object.colorsDirty = false;
            }

            ((IndeterminateDrawable) object.drawable).invalidateSelf();
          }
        };

  /**
   * Instantiates a linear indeterminate progress delegate with a {@link LinearIndicatorSpec}.
   */
  public LinearIndeterminateDelegate(Context context, LinearIndicatorSpec linearIndicatorSpec) {
    // Two lines, each animated by a head and a tail interpolator.
    super(2);
    this.spec = linearIndicatorSpec;
    interpolators[0] =
            AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line1_head_interpolator);
    interpolators[1] =
            AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line1_tail_interpolator);
    interpolators[2] =
            AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line2_head_interpolator);
    interpolators[3] =
            AnimationUtils.loadInterpolator(context, R$anim.linear_indeterminate_line2_tail_interpolator);
  }

  @Override
  public final void cancelAnimator() {
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public final void onRestart() {
    resetColors();
  }

  @Override
  public final void setAnimatorCallback(BaseProgressIndicator$c callback) {
    endCallback = callback;
  }

  @Override
  public final void resumeAnimator() {
    if (endAnimator != null && !endAnimator.isRunning()) {
      // The looping animator is stopped first, so the two animators don't both write the fraction.
      cancelAnimator();

      if (((IndeterminateDrawable) drawable).isVisible()) {
        endAnimator.setFloatValues(animationFraction, 1);
        // Example: at a fraction of 0.25 the end animator runs from 0.25 to 1 over 1350 ms.
        endAnimator.setDuration((long) ((1 - animationFraction) * TOTAL_DURATION));
        endAnimator.start();
      }
    }
  }

  @Override
  public final void startAnimator() {
    // Both animators are created lazily, once, and are reused on every later start.
    if (animator == null) {
      animator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0, 1);
      animator.setDuration(TOTAL_DURATION);
      // A null interpolator makes the ValueAnimator time linear, so the fraction tracks elapsed
      // time and all easing comes from the per-line interpolators.
      animator.setInterpolator(null);
      animator.setRepeatCount(ObjectAnimator.INFINITE);

      animator.addListener(new RepeatListener(this));
    }

    if (endAnimator == null) {
      endAnimator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 1);
      endAnimator.setDuration(TOTAL_DURATION);
      endAnimator.setInterpolator(null);

      endAnimator.addListener(new EndListener(this));
    }

    // Colors are reset before the cycle begins, so the first frame uses the first spec color.
    resetColors();
    animator.start();
  }

  @Override
  public final void clearCallback() {
    endCallback = null;
  }

  /**
   * The drawable must already be assigned, because its alpha is read here. Only indexes 0 and 1
   * are written, one per line.
   */
  public final void resetColors() {
    // Both lines start again with the first indicator color.
    colorIndex = 0;
    int color =
            com.google.android.material.color.MaterialColors.compositeARGBWithAlpha(
                    spec.colors[0], ((IndeterminateDrawable) drawable).alpha);

    int[] colors = (int[]) displayColors;
    colors[0] = color;
    colors[1] = color;
  }
}
