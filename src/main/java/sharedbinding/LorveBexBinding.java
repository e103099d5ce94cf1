/*
 * Keeps the views of layout_ai_pic_sing_mode_upload as final fields, set once by the constructor,
 * with getRoot handing back the layout's top view.
 */
package sharedbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.fentedex.baselib.widgets.TalreViaLoadAnimWidget;
import com.fentedex.libaipicsing.widgets.CalnoVikModePlayWidget;

/**
 * Holds references to the views of layout_ai_pic_sing_mode_upload.
 */
public final class LorveBexBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TalreViaLoadAnimWidget aiLoad;

  @NonNull
  public final CalnoVikModePlayWidget aiModePlay;

  @NonNull
  public final ConstraintLayout containerData;

  /**
   * groupLoad and groupUpload are ConstraintLayout Groups. Setting visibility on one applies it to
   * every view the layout lists in that group, so a single call shows or hides the whole set.
   */
  @NonNull
  public final Group groupLoad;

  @NonNull
  public final Group groupUpload;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View viewUploadBg;

  /**
   * Each argument is marked NonNull and stored as given. The annotations only inform tools;
   * nothing is checked at run time.
   */
  public LorveBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TalreViaLoadAnimWidget aiLoad,
      @NonNull CalnoVikModePlayWidget aiModePlay,
      @NonNull ConstraintLayout containerData,
      @NonNull Group groupLoad,
      @NonNull Group groupUpload,
      @NonNull TextView tvLoad,
      @NonNull TextView tvUpload,
      @NonNull View viewUploadBg) {
    this.rootView = rootView;
    this.aiLoad = aiLoad;
    this.aiModePlay = aiModePlay;
    this.containerData = containerData;
    this.groupLoad = groupLoad;
    this.groupUpload = groupUpload;
    this.tvLoad = tvLoad;
    this.tvUpload = tvUpload;
    this.viewUploadBg = viewUploadBg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
