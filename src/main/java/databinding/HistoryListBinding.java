/*
 * Immutable holder for a list screen. The constructor stores the empty-state panel and the list
 * once, and getRoot exposes the private constraint root for attaching.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of fragment_ai_muscle_history.
 */
public final class HistoryListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  public HistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
