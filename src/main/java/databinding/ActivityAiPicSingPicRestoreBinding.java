/*
 * Keeps the views of the picture sing restore screen. It has the same field names and types as
 * ActivityAiPicDanceRestoreBinding: cCropView, cropFrame, imgCropGuide, imgPageClose, photoView
 * and two labels, but it is bound to activity_ai_pic_sing_pic_restore. Each field is final and
 * assigned once. The private root is returned only by getRoot.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds references to the views of activity_ai_pic_sing_pic_restore.
 */
public final class ActivityAiPicSingPicRestoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cCropView;

  @NonNull
  public final FrameLayout cropFrame;

  @NonNull
  public final ImageView imgCropGuide;

  @NonNull
  public final ImageView imgPageClose;

  /**
   * A photoview library ImageView, so the user can pinch and pan the picture inside the crop
   * frame.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvCorrectRestore;

  @NonNull
  public final TextView tvHowToChoice;

  public ActivityAiPicSingPicRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cCropView,
      @NonNull FrameLayout cropFrame,
      @NonNull ImageView imgCropGuide,
      @NonNull ImageView imgPageClose,
      @NonNull PhotoView photoView,
      @NonNull TextView tvCorrectRestore,
      @NonNull TextView tvHowToChoice) {
    this.rootView = rootView;
    this.cCropView = cCropView;
    this.cropFrame = cropFrame;
    this.imgCropGuide = imgCropGuide;
    this.imgPageClose = imgPageClose;
    this.photoView = photoView;
    this.tvCorrectRestore = tvCorrectRestore;
    this.tvHowToChoice = tvHowToChoice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
