/*
 * Collects the redraw fragment's views into final fields that the constructor sets once. They
 * cover the upload area, style list, similarity seek bar, points group, and the hint, violation
 * and button texts. The root stays private behind getRoot, and every other view is a public field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.libpicredraw.widgets.CircleSeekBar;

/**
 * Holds references to the views of fragment_ai_pic_redraw (photo redraw page).
 */
public final class FragmentAiPicRedrawBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBtnBg;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to all the views it references
   * at once.
   */
  @NonNull
  public final Group gPointView;

  @NonNull
  public final ImageView imgDelUpload;

  @NonNull
  public final ImageView imgFun;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final ConstraintLayout showUploadImgC;

  /**
   * CircleSeekBar is a custom widget from the redraw library package imported above.
   */
  @NonNull
  public final CircleSeekBar similaritySeekbar;

  @NonNull
  public final TextView tvMakeHint;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSimilarityDetail;

  @NonNull
  public final TextView tvUploadBtn;

  @NonNull
  public final TextView tvViolation;

  public FragmentAiPicRedrawBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBtnBg,
      @NonNull Group gPointView, @NonNull ImageView imgDelUpload, @NonNull ImageView imgFun,
      @NonNull ImageView imgUpload, @NonNull RecyclerView rvStyle,
      @NonNull ConstraintLayout showUploadImgC, @NonNull CircleSeekBar similaritySeekbar,
      @NonNull TextView tvMakeHint, @NonNull TextView tvPoints,
      @NonNull TextView tvSimilarityDetail, @NonNull TextView tvUploadBtn,
      @NonNull TextView tvViolation) {
    this.rootView = rootView;
    this.bottomBtnBg = bottomBtnBg;
    this.gPointView = gPointView;
    this.imgDelUpload = imgDelUpload;
    this.imgFun = imgFun;
    this.imgUpload = imgUpload;
    this.rvStyle = rvStyle;
    this.showUploadImgC = showUploadImgC;
    this.similaritySeekbar = similaritySeekbar;
    this.tvMakeHint = tvMakeHint;
    this.tvPoints = tvPoints;
    this.tvSimilarityDetail = tvSimilarityDetail;
    this.tvUploadBtn = tvUploadBtn;
    this.tvViolation = tvViolation;
  }

  /**
   * Returns the stored root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
