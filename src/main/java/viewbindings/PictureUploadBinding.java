/*
 * Holds the views of either of two upload layouts, one built around AiPictureUploadWidget and one
 * around AiMpPictureUploadWidget. Both constructors fill the same nine fields, but pointsView and
 * recyclerView take different widget kinds depending on the layout. Text fields take arguments
 * whose names do not match, so code must know which layout was bound before casting any field.
 */
package viewbindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libaipicenhance.widgets.AiPictureUploadWidget;
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;

/**
 * Holds references to the views of either of two inflated layouts.
 */
public final class PictureUploadBinding {
  /**
   * Both upload widgets are accepted here, so each must be a FrameLayout subclass.
   */
  @NonNull
  public final FrameLayout uploadWidget;

  /**
   * Typed ViewGroup because it holds an AiBoxPointsView in the first layout and a RecyclerView in
   * the second.
   */
  @NonNull
  public final ViewGroup pointsView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondaryImage;

  /**
   * Filled from the compareContainer argument in both constructors. descriptionText likewise comes
   * from iconImage.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View leftPanel;

  @NonNull
  public final View rightPanel;

  /**
   * Typed View because the first layout supplies a plain View (recyclerPresetGrades) and the
   * second a RecyclerView.
   */
  @NonNull
  public final View recyclerView;

  /**
   * Besides the text fields, leftPanel gets frameUpload and rightPanel gets ivUpload.
   */
  public PictureUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiPictureUploadWidget uploadWidget, @NonNull AiBoxPointsView pointsView,
      @NonNull ImageView imageView, @NonNull ImageView secondaryImage,
      @NonNull TextView compareContainer, @NonNull TextView iconImage,
      @NonNull View frameUpload, @NonNull View ivUpload, @NonNull View recyclerPresetGrades) {
    this.uploadWidget = uploadWidget;
    this.pointsView = pointsView;
    this.imageView = imageView;
    this.secondaryImage = secondaryImage;
    this.titleText = compareContainer;
    this.descriptionText = iconImage;
    this.leftPanel = frameUpload;
    this.rightPanel = ivUpload;
    this.recyclerView = recyclerPresetGrades;
  }

  /**
   * Same mapping as the first constructor, except that pointsView and recyclerView both receive
   * RecyclerViews.
   */
  public PictureUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiMpPictureUploadWidget uploadWidget, @NonNull ImageView imageView,
      @NonNull ImageView secondaryImage, @NonNull RecyclerView pointsView,
      @NonNull RecyclerView recyclerView, @NonNull TextView compareContainer,
      @NonNull TextView iconImage, @NonNull View frameUpload, @NonNull View ivUpload) {
    this.uploadWidget = uploadWidget;
    this.imageView = imageView;
    this.secondaryImage = secondaryImage;
    this.pointsView = pointsView;
    this.recyclerView = recyclerView;
    this.titleText = compareContainer;
    this.descriptionText = iconImage;
    this.leftPanel = frameUpload;
    this.rightPanel = ivUpload;
  }
}
