/*
 * Keeps a RecyclerView together with an arbitrary non-null tag object.
 */
package viewbindings;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of an inflated layout.
 */
public final class RecyclerHolderBinding {
  /**
   * Any object type is accepted, so callers must cast it to use it.
   */
  @NonNull
  public final Object tag;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerHolderBinding(@NonNull ViewGroup rootView, @NonNull Object tag,
      @NonNull RecyclerView recyclerView) {
    this.tag = tag;
    this.recyclerView = recyclerView;
  }
}
