/*
 * Holds the root layout and two custom views of one fragment layout, a control view and a data
 * view. The constructor sets all three once; the root stays private and is reached through
 * getRoot.
 */
package viewbindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.libmagicpaint.widgets.AiNorteMexControlView;
import com.fentedex.libmagicpaint.widgets.AiNorteMexDataView;

/**
 * Holds references to the views of fragment_ai_magic_paint.
 */
public final class AiNorteMexFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiNorteMexControlView aiNorteMexControl;

  @NonNull
  public final AiNorteMexDataView aiNorteMexDataView;

  public AiNorteMexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiNorteMexControlView aiNorteMexControl,
      @NonNull AiNorteMexDataView aiNorteMexDataView) {
    this.rootView = rootView;
    this.aiNorteMexControl = aiNorteMexControl;
    this.aiNorteMexDataView = aiNorteMexDataView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
