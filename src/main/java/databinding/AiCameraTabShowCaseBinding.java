/*
 * Groups the views of one showcase screen into final public fields, so callers reach each view
 * directly instead of searching the view tree. The constructor is the only place these fields are
 * set, and the references never change after it returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.widgets.TalreViaControlVideoView;

/**
 * Holds references to the views of the home showcase layout (TalreViaTabShowCase).
 */
public final class AiCameraTabShowCaseBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TalreViaControlVideoView controlVideoView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final RecyclerView recyclerVideoTab;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnGenerate is typed as a plain View, so callers can only use View methods on it, such as
   * click listeners, unless they cast it.
   */
  @NonNull
  public final View btnGenerate;

  public AiCameraTabShowCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TalreViaControlVideoView controlVideoView, @NonNull ImageView imgAction,
      @NonNull RecyclerView recyclerTab, @NonNull RecyclerView recyclerVideoTab,
      @NonNull TextView tvLabel, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View btnGenerate) {
    this.root = rootView;
    this.controlVideoView = controlVideoView;
    this.imgAction = imgAction;
    this.recyclerTab = recyclerTab;
    this.recyclerVideoTab = recyclerVideoTab;
    this.tvLabel = tvLabel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.btnGenerate = btnGenerate;
  }
}
