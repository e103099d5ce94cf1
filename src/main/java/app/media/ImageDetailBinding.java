package app.media;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.widgets.ZoomImageView;

/**
 * Holds references to the views of fragment_ai_mp_draw_img_detail: the root and the zoomable
 * result picture. The int says which page built the binding (3 for the AI retouch detail).
 */
public final class ImageDetailBinding {
  @NonNull
  public final ConstraintLayout root;

  public final int variant;

  @NonNull
  public final ZoomImageView content;

  public ImageDetailBinding(@NonNull ConstraintLayout root, int variant,
      @NonNull ZoomImageView content) {
    this.root = root;
    this.variant = variant;
    this.content = content;
  }
}
