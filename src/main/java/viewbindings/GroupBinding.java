/*
 * Keeps the root and content ConstraintLayouts of one layout together with an integer tvTitle.
 */
package viewbindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Holds references to the views of an inflated layout.
 */
public final class GroupBinding {
  /**
   * Holds a plain int passed in unchanged, not a view reference.
   */
  public final int tvTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Of its arguments, only rootView, content and tvTitle are stored, with rootView kept as root.
   */
  public GroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull Group testBtnGroup, @NonNull ImageView ivHeader,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llLike, @NonNull TextView tvText,
      int tvTitle) {
    this.tvTitle = tvTitle;
    this.root = rootView;
    this.content = content;
  }
}
