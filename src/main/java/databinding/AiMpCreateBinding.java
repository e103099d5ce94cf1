/*
 * Collects the views of the create screen into final fields that the constructor assigns once and
 * that never change. Custom character control and points views sit beside standard image, list and
 * text views, and the private root is reached through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libmagicpaint.widgets.AiMpCharacterControlView;

/**
 * Holds references to the views of activity_ai_mp_create.
 */
public final class AiMpCreateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiMpCharacterControlView charControlView;

  @NonNull
  public final AiBoxPointsView aiPoints;

  @NonNull
  public final ImageView imgExamplePic;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgPageClose;

  @NonNull
  public final RecyclerView recyclerViewFigure;

  @NonNull
  public final TextView tvBornTag;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * viewClickBorn is a plain View, so listeners can be attached to it, but text or images cannot
   * be set on it without a cast.
   */
  @NonNull
  public final View viewClickBorn;

  /**
   * Three ImageViews and then two TextViews appear back to back, so keep the call in this order;
   * swapping imgHistory with imgPageClose still compiles. The annotations mark the arguments as
   * non-null, but no check runs here.
   */
  public AiMpCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiMpCharacterControlView charControlView, @NonNull AiBoxPointsView aiPoints,
      @NonNull ImageView imgExamplePic, @NonNull ImageView imgHistory,
      @NonNull ImageView imgPageClose, @NonNull RecyclerView recyclerViewFigure,
      @NonNull TextView tvBornTag, @NonNull TextView tvPageTitle, @NonNull View viewClickBorn) {
    this.rootView = rootView;
    this.charControlView = charControlView;
    this.aiPoints = aiPoints;
    this.imgExamplePic = imgExamplePic;
    this.imgHistory = imgHistory;
    this.imgPageClose = imgPageClose;
    this.recyclerViewFigure = recyclerViewFigure;
    this.tvBornTag = tvBornTag;
    this.tvPageTitle = tvPageTitle;
    this.viewClickBorn = viewClickBorn;
  }

  /**
   * Returns the same root instance on every call.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
