/*
 * Holds the avatar image, the two step labels and the create-character view of one control layout,
 * and returns the layout root through getRoot. Every field is final and set once in the
 * constructor, so the binding stays tied to the views it was built with.
 */
package controlbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of layout_ai_magic_paint_create_char_control_view.
 */
public final class AiMpControlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvFirstStep;

  @NonNull
  public final TextView tvSecondStep;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewCreateCharacter;

  public AiMpControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView tvFirstStep, @NonNull TextView tvSecondStep,
      @NonNull View viewCreateCharacter) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvFirstStep = tvFirstStep;
    this.tvSecondStep = tvSecondStep;
    this.viewCreateCharacter = viewCreateCharacter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
