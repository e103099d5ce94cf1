/*
 * Immutable holder for the picture-upload widget's views. The constructor copies seven views into
 * public final fields once, and getRoot returns the same object as the public root field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Holds references to the views of layout_ai_muscle_picture_upload.
 */
public final class UploadBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes every view it
   * references together.
   */
  @NonNull
  public final Group groupUploaded;

  @NonNull
  public final ImageView imgPictureDelete;

  @NonNull
  public final ImageView imgUploadedPicture;

  @NonNull
  public final LinearLayout linearAddPicture;

  @NonNull
  public final TextView tvIllegalRemind;

  /**
   * Two ConstraintLayout parameters and two ImageView parameters sit side by side, so a swapped
   * pair still compiles. Callers must follow this order.
   */
  public UploadBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull Group groupUploaded, @NonNull ImageView imgPictureDelete,
      @NonNull ImageView imgUploadedPicture, @NonNull LinearLayout linearAddPicture,
      @NonNull TextView tvIllegalRemind) {
    this.root = root;
    this.container = container;
    this.groupUploaded = groupUploaded;
    this.imgPictureDelete = imgPictureDelete;
    this.imgUploadedPicture = imgUploadedPicture;
    this.linearAddPicture = linearAddPicture;
    this.tvIllegalRemind = tvIllegalRemind;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
