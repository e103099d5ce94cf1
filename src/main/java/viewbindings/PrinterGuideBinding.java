/*
 * Holds the views of either of two guide layouts in five shared final fields. The first
 * constructor takes plain image and text views. The second takes a radio group, a printer edit
 * text and two Lottie animation views, and also stores them in five mutable fields with their
 * exact types, so callers can reach them without casting.
 */
package viewbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;

/**
 * Holds references to the views of either of two inflated layouts.
 */
public final class PrinterGuideBinding {
  /**
   * Receives an AiBoxGuideCheckRadioGroup from the second constructor, which must therefore be a
   * FrameLayout subclass.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed View because it holds an ImageView in one layout and an AiBoxPrinterEditText in the
   * other.
   */
  @NonNull
  public final View editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a plain View or the second LottieAnimationView, depending on the constructor.
   */
  @NonNull
  public final View animationView;

  /** The same views under the names the guide page (GuideFragmentTwo) uses; null in the other layout. */
  public AiBoxGuideCheckRadioGroup checkGroup;
  public AiBoxPrinterEditText printerText;
  public LottieAnimationView firstLottie;
  public LottieAnimationView secondLottie;
  public TextView fadeInView;

  /**
   * This constructor leaves the alias fields checkGroup through fadeInView null.
   */
  public PrinterGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView editText,
      @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull View animationView) {
    this.container = container;
    this.editText = editText;
    this.imageView = imageView;
    this.titleText = titleText;
    this.animationView = animationView;
  }

  public PrinterGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiBoxGuideCheckRadioGroup container,
      @NonNull AiBoxPrinterEditText editText, @NonNull LottieAnimationView imageAnimation,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText) {
    this.container = container;
    this.editText = editText;
    // The first Lottie view is stored as imageView, which compiles only because
    // LottieAnimationView is an ImageView.
    this.imageView = imageAnimation;
    this.animationView = animationView;
    this.titleText = titleText;
    // Each alias refers to the same object as the matching shared field assigned just above.
    this.checkGroup = container;
    this.printerText = editText;
    this.firstLottie = imageAnimation;
    this.secondLottie = animationView;
    this.fadeInView = titleText;
  }
}
