/*
 * Holds final references to the character manage screen's views, filled once by the constructor.
 * The root stays private and is reached only through getRoot; every other view is a public field
 * that the screen's code reads directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of activity_ai_character_manage.
 */
public final class AiMpCharacterManageBinding {
  /**
   * Kept private, so getRoot is the only way to reach the root from this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deleteContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelEditView;

  @NonNull
  public final TextView createCharacterView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final View disabledClickView;

  public AiMpCharacterManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteContainer, @NonNull ImageView closeImage,
      @NonNull LinearLayout emptyStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView cancelEditView, @NonNull TextView createCharacterView,
      @NonNull TextView editView, @NonNull View disabledClickView) {
    this.rootView = rootView;
    this.deleteContainer = deleteContainer;
    this.closeImage = closeImage;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.cancelEditView = cancelEditView;
    this.createCharacterView = createCharacterView;
    this.editView = editView;
    this.disabledClickView = disabledClickView;
  }

  /**
   * Returns the stored root each time; no new view is built.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
