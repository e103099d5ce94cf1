/*
 * Holds the views of either of two layouts in one set of nine fields. Each constructor fills every
 * field, but from differently named and differently typed arguments, so what a field holds depends
 * on which constructor built the instance. Fields whose contents differ in kind between the
 * layouts are typed as the widest common class, and callers must cast to reach widget-specific
 * methods.
 */
package viewbindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.widgets.AiComparisonImageView;

/**
 * Holds references to the views of either of two inflated layouts.
 */
public final class ComparisonBinding {
  /**
   * Typed View because it receives a CheckBox from the first constructor and an
   * AiComparisonImageView from the second.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView compareImage;

  @NonNull
  public final LinearLayoutCompat controls;

  /**
   * Despite its name, this always holds the root ConstraintLayout argument.
   */
  @NonNull
  public final ConstraintLayout titleText;

  @NonNull
  public final View subtitleText;

  @NonNull
  public final View footerText;

  @NonNull
  public final View detailView;

  @NonNull
  public final View bottomBar;

  /**
   * Fields are filled from parameters with different names: titleText gets root, subtitleText gets
   * thumbnailText, footerText gets titleText and detailView gets subtitleText.
   */
  public ComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView previewImage,
      @NonNull ImageView compareImage, @NonNull LinearLayoutCompat controls,
      @NonNull ConstraintLayout root, @NonNull TextView thumbnailText,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View bottomBar) {
    this.checkBox = checkBox;
    this.previewImage = previewImage;
    this.compareImage = compareImage;
    this.controls = controls;
    this.titleText = root;
    this.subtitleText = thumbnailText;
    this.footerText = titleText;
    this.detailView = subtitleText;
    this.bottomBar = bottomBar;
  }

  /**
   * In this layout checkBox holds the comparison image view, subtitleText holds an ImageView,
   * footerText and detailView hold LinearLayoutCompat boxes, and bottomBar holds textViewTitle.
   */
  public ComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AiComparisonImageView imageView,
      @NonNull ImageView backTopText, @NonNull ImageView bottomLeft,
      @NonNull ImageView bottomRight, @NonNull LinearLayoutCompat topRight,
      @NonNull LinearLayoutCompat bottomRamBox, @NonNull LinearLayoutCompat textViewTemperature,
      @NonNull View textViewTitle) {
    this.titleText = root;
    this.checkBox = imageView;
    this.previewImage = backTopText;
    this.compareImage = bottomLeft;
    this.subtitleText = bottomRight;
    this.controls = topRight;
    this.footerText = bottomRamBox;
    this.detailView = textViewTemperature;
    this.bottomBar = textViewTitle;
  }
}
