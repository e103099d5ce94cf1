package u4;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.widgets.ZoomImageView;

/**
 * Holds references to the views of fragment_ai_box_pic_detail: the root and the zoomable picture.
 * The last constructor argument says which page built the binding (1 for the drawing detail).
 */
public final class EmptyViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomImageView imgDetailPic;

  public final int variant;

  public EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomImageView imgDetailPic,
      int variant) {
    this.rootView = rootView;
    this.imgDetailPic = imgDetailPic;
    this.variant = variant;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
