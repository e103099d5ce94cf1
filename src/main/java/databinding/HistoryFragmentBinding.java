/*
 * Immutable holder filled once through the constructor. The root stays private and is reached only
 * through getRoot, while the empty view and the list are public for direct use.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.EmptyViewBinding;

/**
 * Holds references to the views of fragment_ai_mp_history: the included empty view and the
 * history list.
 */
public final class HistoryFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyViewBinding incEmpty;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  public HistoryFragmentBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewBinding incEmpty,
      @NonNull RecyclerView recyclerViewHistory) {
    this.rootView = rootView;
    this.incEmpty = incEmpty;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
