/*
 * Keeps the views of the picture sing play screen. The player side is a VideoView with its seek
 * bar, a download-failed page view, a resume image, a click view and a status bar view. The top
 * bar holds close, title and more-tools, and the bottom tools hold make-same, save and share rows.
 * The fast progress container has its state icon, progress bar and progress text. Every field is
 * final and assigned once in the constructor, in the same order as its parameters. The root stays
 * private and is reached only through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fentedex.baselib.widgets.AiBoxDownloadFailedPageView;
import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;

/**
 * Holds references to the views of activity_ai_pic_sing_play.
 */
public final class ActivityAiPicSingPlayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiBoxVideoSeekBar aiBoxVideoSeekBar;

  @NonNull
  public final AiBoxDownloadFailedPageView aiDownloadFailedView;

  @NonNull
  public final ConstraintLayout containerBottomTools;

  /**
   * Holds the fast seek overlay; imgFastState, progressVideoBar and tvVideoProgress are kept as
   * separate fields, so callers set each one directly.
   */
  @NonNull
  public final ConstraintLayout containerFastProgress;

  @NonNull
  public final ConstraintLayout containerTopBar;

  @NonNull
  public final ImageView imgFastState;

  @NonNull
  public final ImageView imgPageClose;

  @NonNull
  public final ImageView imgToolMore;

  @NonNull
  public final ImageView imgVideoResume;

  @NonNull
  public final LinearLayout linearMakeSame;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearShare;

  /**
   * A plain ProgressBar, whose default maximum is 100, so a 0 to 100 percentage can be set without
   * changing max.
   */
  @NonNull
  public final ProgressBar progressVideoBar;

  @NonNull
  public final TextView tvVideoProgress;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * The platform VideoView plays a path or url and reports current position and duration in
   * milliseconds.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Typed as plain View, so only View methods, such as click and touch listeners, are reachable
   * without a cast.
   */
  @NonNull
  public final View viewClick;

  /**
   * Also a plain View, kept as its own field so its size can be set apart from the top bar.
   */
  @NonNull
  public final View viewStatusBar;

  public ActivityAiPicSingPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiBoxVideoSeekBar aiBoxVideoSeekBar,
      @NonNull AiBoxDownloadFailedPageView aiDownloadFailedView,
      @NonNull ConstraintLayout containerBottomTools,
      @NonNull ConstraintLayout containerFastProgress,
      @NonNull ConstraintLayout containerTopBar,
      @NonNull ImageView imgFastState,
      @NonNull ImageView imgPageClose,
      @NonNull ImageView imgToolMore,
      @NonNull ImageView imgVideoResume,
      @NonNull LinearLayout linearMakeSame,
      @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearShare,
      @NonNull ProgressBar progressVideoBar,
      @NonNull TextView tvVideoProgress,
      @NonNull TextView tvVideoTitle,
      @NonNull VideoView videoView,
      @NonNull View viewClick,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.aiBoxVideoSeekBar = aiBoxVideoSeekBar;
    this.aiDownloadFailedView = aiDownloadFailedView;
    this.containerBottomTools = containerBottomTools;
    this.containerFastProgress = containerFastProgress;
    this.containerTopBar = containerTopBar;
    this.imgFastState = imgFastState;
    this.imgPageClose = imgPageClose;
    this.imgToolMore = imgToolMore;
    this.imgVideoResume = imgVideoResume;
    this.linearMakeSame = linearMakeSame;
    this.linearSave = linearSave;
    this.linearShare = linearShare;
    this.progressVideoBar = progressVideoBar;
    this.tvVideoProgress = tvVideoProgress;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
    this.viewClick = viewClick;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
