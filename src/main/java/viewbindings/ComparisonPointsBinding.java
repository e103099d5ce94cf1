/*
 * Holds the comparison image, points view, before and after labels and divider of one layout, each
 * stored under the name of the argument that supplies it.
 */
package viewbindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiComparisonImageView;

/**
 * Holds references to the views of an inflated layout.
 */
public final class ComparisonPointsBinding {
  @NonNull
  public final AiComparisonImageView comparisonImage;

  @NonNull
  public final AiBoxPointsView pointsView;

  @NonNull
  public final TextView beforeText;

  @NonNull
  public final TextView afterText;

  @NonNull
  public final View divider;

  /**
   * Each argument goes into the same-named field. rootView is accepted but is not kept in any
   * field.
   */
  public ComparisonPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiComparisonImageView comparisonImage, @NonNull AiBoxPointsView pointsView,
      @NonNull TextView beforeText, @NonNull TextView afterText, @NonNull View divider) {
    this.comparisonImage = comparisonImage;
    this.pointsView = pointsView;
    this.beforeText = beforeText;
    this.afterText = afterText;
    this.divider = divider;
  }
}
