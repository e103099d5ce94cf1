/*
 * Keeps the views of the picture dance make screen: the top bar and points view, the upload
 * container with its add-picture row, and the picked picture with its close button and group. It
 * also holds the same-style recycler, the tvClickBorn label with its bornContent text, the
 * tvIllegalRemind notice and the viewDisableClick view. All references are final and passed in
 * ready-made by the constructor. The root stays private behind getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiBoxTopBarView;

/**
 * Holds references to the views of activity_ai_pic_dance_make.
 */
public final class ActivityAiPicDanceMakeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiBoxPointsView aiPoints;

  @NonNull
  public final AiBoxTopBarView aiTopBar;

  @NonNull
  public final TextView bornContent;

  @NonNull
  public final ConstraintLayout containerUpload;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so the picture and its close button can be shown or hidden together.
   */
  @NonNull
  public final Group groupPicture;

  @NonNull
  public final ImageView imgPicClose;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout linearAddPicture;

  @NonNull
  public final RecyclerView recyclerViewSame;

  @NonNull
  public final TextView tvClickBorn;

  @NonNull
  public final TextView tvIllegalRemind;

  /**
   * Typed as plain View, so callers reach only View methods on it.
   */
  @NonNull
  public final View viewDisableClick;

  public ActivityAiPicDanceMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiBoxPointsView aiPoints,
      @NonNull AiBoxTopBarView aiTopBar,
      @NonNull TextView bornContent,
      @NonNull ConstraintLayout containerUpload,
      @NonNull Group groupPicture,
      @NonNull ImageView imgPicClose,
      @NonNull ImageView imgPicture,
      @NonNull LinearLayout linearAddPicture,
      @NonNull RecyclerView recyclerViewSame,
      @NonNull TextView tvClickBorn,
      @NonNull TextView tvIllegalRemind,
      @NonNull View viewDisableClick) {
    this.rootView = rootView;
    this.aiPoints = aiPoints;
    this.aiTopBar = aiTopBar;
    this.bornContent = bornContent;
    this.containerUpload = containerUpload;
    this.groupPicture = groupPicture;
    this.imgPicClose = imgPicClose;
    this.imgPicture = imgPicture;
    this.linearAddPicture = linearAddPicture;
    this.recyclerViewSame = recyclerViewSame;
    this.tvClickBorn = tvClickBorn;
    this.tvIllegalRemind = tvIllegalRemind;
    this.viewDisableClick = viewDisableClick;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
