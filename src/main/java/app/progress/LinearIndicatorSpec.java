package app.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R$attr;
import com.google.android.material.R$styleable;
import com.google.android.material.internal.u_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The spec for the linear indicator, including indeterminate animation type, indicator direction
 * and {@code isReversed}. The indeterminate animation type and the indicator direction are
 * retrieved from the XML attributes, and other specifications are inherited from the parent spec.
 *
 * @see IndicatorSpec
 */
public final class LinearIndicatorSpec extends IndicatorSpec {

  /** The direction to show linear progress; 1 shows it reversed. */
  public int indicatorDirection;

  /** Whether the indicator is displayed in its reversed direction. */
  public boolean isReversed;

  /** The indeterminate animation type; 0 is the contiguous animation. */
  public int indeterminateAnimationType;

  public LinearIndicatorSpec(Context context, AttributeSet attrs) {
    // Attributes resolve through the linear indicator style attribute, falling back to
    // LinearProgressIndicator.n as the default style.
    super(context, attrs, R$attr.linearProgressIndicatorStyle, LinearProgressIndicator.n);

    TypedArray a =
            u_2.d(
                    context,
                    attrs,
                    R$styleable.LinearProgressIndicator,
                    R$attr.linearProgressIndicatorStyle,
                    LinearProgressIndicator.n);

    // If the attribute is absent this defaults to 1, so validation does nothing unless type 0 is
    // set.
    indeterminateAnimationType =
            a.getInt(
                    R$styleable.LinearProgressIndicator_indeterminateAnimationType, 1);
    indicatorDirection =
            a.getInt(R$styleable.LinearProgressIndicator_indicatorDirectionLinear, 0);

    // The read values are already copied into fields, so the array can be recycled before
    // validation.
    a.recycle();

    // An invalid contiguous setup throws IllegalArgumentException here and aborts construction.
    validateSpec();
    // Only direction 1 counts as reversed; every other value is not reversed.
    isReversed = indicatorDirection == 1;
  }

  @Override
  public final void validateSpec() {
    // Only the contiguous animation, type 0, has extra constraints.
    if (indeterminateAnimationType != 0) {
      return;
    }

    // Validates the linear indicator spec for contiguous indeterminate animation.
    if (cornerRadius > 0) {
      throw new IllegalArgumentException(
              "Rounded corners are not supported in contiguous indeterminate animation.");
    }

    // Contiguous animation requires at least three colors.
    if (colors.length < 3) {
      throw new IllegalArgumentException(
              "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
    }
  }
}
