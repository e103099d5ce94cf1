package magicpaintbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of activity_ai_magic_paint: the fragment frame and the top bar
 * with its history and close buttons. The last constructor argument says which page variant built
 * the binding (0 for the magic paint host page).
 */
public final class AiNorteMexBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View topBar;

  public final int variant;

  public AiNorteMexBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView historyButton, @NonNull ImageView closeButton, @NonNull View topBar,
      int variant) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.historyButton = historyButton;
    this.closeButton = closeButton;
    this.topBar = topBar;
    this.variant = variant;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
