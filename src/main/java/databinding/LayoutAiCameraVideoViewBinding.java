/*
 * Immutable holder for a video view layout. The constructor stores the root, an image and a video
 * view, all in public final fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of layout_ai_camera_video_view.
 */
public final class LayoutAiCameraVideoViewBinding {
  /**
   * This binding has no getRoot, unlike the others here. Callers read this field, which is filled
   * from the rootView parameter.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgFirstFrame;

  @NonNull
  public final VideoView videoView;

  public LayoutAiCameraVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFirstFrame, @NonNull VideoView videoView) {
    this.root = rootView;
    this.imgFirstFrame = imgFirstFrame;
    this.videoView = videoView;
  }
}
