/*
 * Gathers the views of one history screen into a single immutable holder. Screen code looks each
 * view up once and then reaches it by field, and getRoot hands out the private top view for
 * attaching.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of fragment_ai_pic_dance_history. kind tells which of the layouts sharing this shape it was built for.
 */
public final class FragmentPicDanceHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomIntervalV;

  @NonNull
  public final LinearLayout linearEmptyState;

  @NonNull
  public final RecyclerView picDanceHistoryRv;

  /**
   * Stored as given, with no range check. Nothing in this class reads it, so its meaning rests on
   * the code that builds and inspects the binding.
   */
  public final int kind;

  public FragmentPicDanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomIntervalV,
      @NonNull LinearLayout linearEmptyState,
      @NonNull RecyclerView picDanceHistoryRv,
      int kind) {
    // @NonNull only guides lint. The constructor checks nothing, so a null passed in fails only at
    // the first use of that field.
    this.rootView = rootView;
    this.bottomIntervalV = bottomIntervalV;
    this.linearEmptyState = linearEmptyState;
    this.picDanceHistoryRv = picDanceHistoryRv;
    this.kind = kind;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
