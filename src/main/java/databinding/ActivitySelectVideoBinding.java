package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of activity_select_video. The last constructor argument numbers
 * the layout variant; this layout has only variant 0.
 */
public final class ActivitySelectVideoBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgPageClose;

  /**
   * Typed as View; callers cast it to the RecyclerView it is.
   */
  @NonNull
  public final View recyclerViewPicture;

  @NonNull
  public final TextView tvCorrectSelect;

  @NonNull
  public final View viewBottomBg;

  public ActivitySelectVideoBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgPageClose,
      @NonNull View recyclerViewPicture, @NonNull TextView tvCorrectSelect,
      @NonNull View viewBottomBg, int variant) {
    this.root = root;
    this.imgPageClose = imgPageClose;
    this.recyclerViewPicture = recyclerViewPicture;
    this.tvCorrectSelect = tvCorrectSelect;
    this.viewBottomBg = viewBottomBg;
  }
}
