/*
 * Immutable holder of one ConstraintLayout root and six child views, all filled once through the
 * constructor. getRoot returns the private root, and the other views are public final fields read
 * directly.
 */
package binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.widgets.AiComparisonImageView;

/**
 * Holds references to the views of activity_pic_redraw_result.
 */
public final class ActivityPicRedrawResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPageClose;

  @NonNull
  public final AiComparisonImageView imgShow;

  @NonNull
  public final LinearLayoutCompat linearMakeCommon;

  @NonNull
  public final LinearLayoutCompat linearSave;

  @NonNull
  public final LinearLayoutCompat linearShare;

  @NonNull
  public final ImageView ixnoZaMore;

  public ActivityPicRedrawResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPageClose, @NonNull AiComparisonImageView imgShow,
      @NonNull LinearLayoutCompat linearMakeCommon, @NonNull LinearLayoutCompat linearSave,
      @NonNull LinearLayoutCompat linearShare, @NonNull ImageView ixnoZaMore) {
    this.rootView = rootView;
    this.imgPageClose = imgPageClose;
    this.imgShow = imgShow;
    this.linearMakeCommon = linearMakeCommon;
    this.linearSave = linearSave;
    this.linearShare = linearShare;
    this.ixnoZaMore = ixnoZaMore;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
