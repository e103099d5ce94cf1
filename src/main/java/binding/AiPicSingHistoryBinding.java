/*
 * Immutable holder for a list layout: a ConstraintLayout root, a spacer View, an empty-state
 * LinearLayout and a RecyclerView, plus an int. getRoot returns the private root, and the rest are
 * public final fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of fragment_ai_pic_sing_history. kind tells which history page
 * built it.
 */
public final class AiPicSingHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomIntervalV;

  @NonNull
  public final LinearLayout linearEmptyState;

  @NonNull
  public final RecyclerView picSingHistoryRv;

  public final int kind;

  public AiPicSingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomIntervalV,
      @NonNull LinearLayout linearEmptyState,
      @NonNull RecyclerView picSingHistoryRv,
      int kind) {
    this.rootView = rootView;
    this.bottomIntervalV = bottomIntervalV;
    this.linearEmptyState = linearEmptyState;
    this.picSingHistoryRv = picSingHistoryRv;
    this.kind = kind;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
