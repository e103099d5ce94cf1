/*
 * Holds the views of the magic paint model control: a character avatar image, a tag image, a
 * RecyclerView of functions and a view for managing characters. The root ConstraintLayout is
 * private and reached through getRoot; the other views are public final NonNull fields, each set
 * once in the constructor.
 */
package modelbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds references to the views of layout_ai_magic_paint_select_model_control_view.
 */
public final class AiMagicPaintControlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCharAvatar;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final RecyclerView recyclerFuncView;

  @NonNull
  public final View viewManageCharacter;

  public AiMagicPaintControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCharAvatar, @NonNull ImageView imgTag,
      @NonNull RecyclerView recyclerFuncView, @NonNull View viewManageCharacter) {
    this.rootView = rootView;
    this.imgCharAvatar = imgCharAvatar;
    this.imgTag = imgTag;
    this.recyclerFuncView = recyclerFuncView;
    this.viewManageCharacter = viewManageCharacter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
