package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of the two feature pages built alike: a fragment container, a
 * close button and a history button. kind 0 is activity_ai_img_video (history button first),
 * kind 1 is activity_ai_pic_redraw (close button first).
 */
public final class AiPicRedrawBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView musicHistoryView;

  public AiPicRedrawBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull FrameLayout frameContainer, @NonNull ImageView first, @NonNull ImageView second,
      int kind) {
    this.rootView = rootView;
    this.root = root;
    this.frameContainer = frameContainer;
    if (kind == 0) {
      this.musicHistoryView = first;
      this.closeView = second;
    } else {
      this.closeView = first;
      this.musicHistoryView = second;
    }
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
