/*
 * Holds the avatar, the character title, the tvFuncGo label and the character view of a character
 * control layout, and returns its root through getRoot. All fields are final and set once by the
 * constructor, which receives the views ready-made instead of looking them up.
 */
package controlbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of layout_ai_mp_character_control_view.
 */
public final class SelectModelControlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvCharacterTitle;

  @NonNull
  public final TextView tvFuncGo;

  /**
   * Typed as plain View, so callers get only View methods here.
   */
  @NonNull
  public final View viewCharacter;

  public SelectModelControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView tvCharacterTitle, @NonNull TextView tvFuncGo,
      @NonNull View viewCharacter) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvCharacterTitle = tvCharacterTitle;
    this.tvFuncGo = tvFuncGo;
    this.viewCharacter = viewCharacter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
