package ha;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of fragment_ai_draw_picture_history: the empty state and the
 * history list. The int says which history page built the binding (1 for text to image).
 */
public final class WelnoTiaPictureHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearEmptyState;

  @NonNull
  public final RecyclerView recyclerSoldaRo;

  public final int variant;

  public WelnoTiaPictureHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearEmptyState, @NonNull RecyclerView recyclerSoldaRo, int variant) {
    this.rootView = rootView;
    this.linearEmptyState = linearEmptyState;
    this.recyclerSoldaRo = recyclerSoldaRo;
    this.variant = variant;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
