/*
 * Keeps the views of the muscle picture detail screen. These are the comparison image, the top bar
 * with close button, title and more-tools icon, the control container with save and share labels,
 * and a click view. Each field is final and set once by the constructor. The root is private and
 * exposed only through getRoot, so callers can reach the layout root but cannot replace it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fentedex.baselib.widgets.AiComparisonImageView;

/**
 * Holds references to the views of activity_ai_muscle_pic_detail.
 */
public final class ActivityAiMusclePicDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerControl;

  @NonNull
  public final ConstraintLayout containerTopBar;

  @NonNull
  public final AiComparisonImageView imgComparison;

  @NonNull
  public final ImageView imgPageClose;

  @NonNull
  public final ImageView imgToolMore;

  @NonNull
  public final TextView tvPicSave;

  @NonNull
  public final TextView tvPicShare;

  @NonNull
  public final TextView tvPicTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewClick;

  public ActivityAiMusclePicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerControl, @NonNull ConstraintLayout containerTopBar,
      @NonNull AiComparisonImageView imgComparison, @NonNull ImageView imgPageClose,
      @NonNull ImageView imgToolMore, @NonNull TextView tvPicSave, @NonNull TextView tvPicShare,
      @NonNull TextView tvPicTitle, @NonNull View viewClick) {
    this.rootView = rootView;
    this.containerControl = containerControl;
    this.containerTopBar = containerTopBar;
    this.imgComparison = imgComparison;
    this.imgPageClose = imgPageClose;
    this.imgToolMore = imgToolMore;
    this.tvPicSave = tvPicSave;
    this.tvPicShare = tvPicShare;
    this.tvPicTitle = tvPicTitle;
    this.viewClick = viewClick;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
