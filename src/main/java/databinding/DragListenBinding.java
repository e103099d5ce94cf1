/*
 * Holds final references to a small selector layout: a row with female and male texts, and a
 * strength list. The constructor sets them once, and the private root is reached through getRoot.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of layout_ai_muscle_strong_state.
 */
public final class DragListenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearSexSelector;

  @NonNull
  public final RecyclerView recyclerViewMuscleStrength;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * tvFemale and tvMale are both TextViews, so passing them in reverse order compiles but swaps
   * the two options.
   */
  public DragListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearSexSelector, @NonNull RecyclerView recyclerViewMuscleStrength,
      @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.linearSexSelector = linearSexSelector;
    this.recyclerViewMuscleStrength = recyclerViewMuscleStrength;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  /**
   * Returns the root given to the constructor.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
