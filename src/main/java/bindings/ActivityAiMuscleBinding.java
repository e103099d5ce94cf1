/*
 * Immutable holder of four views: a FrameLayout container and two ImageViews as public final
 * fields, with the root kept private behind getRoot. Nothing is looked up here; the caller passes
 * every view to the constructor.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of activity_ai_muscle.
 */
public final class ActivityAiMuscleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgMuscleHistory;

  @NonNull
  public final ImageView imgPageClose;

  public ActivityAiMuscleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgMuscleHistory,
      @NonNull ImageView imgPageClose) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgMuscleHistory = imgMuscleHistory;
    this.imgPageClose = imgPageClose;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
