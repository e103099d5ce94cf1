/*
 * Immutable holder for a result page. The constructor stores sixteen views once, the root
 * included, and every field is public and final, so getRoot merely returns the same object as
 * rootView. Screen code reads these fields instead of searching the view tree. Nothing is checked
 * at runtime, because the @NonNull marks only guide lint.
 */
package eb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.baselib.widgets.AiBoxPointsView;

/**
 * Holds references to the views of activity_ai_img_draw_detail (AI retouch result page).
 */
public final class AiBrinoBexDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AiBoxPointsView aiPoints;

  @NonNull
  public final ConstraintLayout containerBottomTools;

  @NonNull
  public final ConstraintLayout containerEdit;

  @NonNull
  public final EditText etInputDescription;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides all the views it references in
   * one call.
   */
  @NonNull
  public final Group groupTopBar;

  @NonNull
  public final ImageView imgDetailMore;

  @NonNull
  public final ImageView imgPageClose;

  @NonNull
  public final LinearLayout linearAgain;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearEditPic;

  @NonNull
  public final LinearLayout linearPrompt;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final View viewClickHide;

  @NonNull
  public final ViewPager2 viewPagerImg;

  /**
   * The six LinearLayout parameters from linearAgain to linearShare share one type, so swapping
   * two of them compiles and silently wires the wrong views. Pass them in exactly this order. The
   * same holds for the two ImageViews and the two ConstraintLayouts.
   */
  public AiBrinoBexDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiBoxPointsView aiPoints, @NonNull ConstraintLayout containerBottomTools,
      @NonNull ConstraintLayout containerEdit, @NonNull EditText etInputDescription,
      @NonNull Group groupTopBar, @NonNull ImageView imgDetailMore,
      @NonNull ImageView imgPageClose, @NonNull LinearLayout linearAgain,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearEditPic,
      @NonNull LinearLayout linearPrompt, @NonNull LinearLayout linearSend,
      @NonNull LinearLayout linearShare, @NonNull View viewClickHide,
      @NonNull ViewPager2 viewPagerImg) {
    this.rootView = rootView;
    this.aiPoints = aiPoints;
    this.containerBottomTools = containerBottomTools;
    this.containerEdit = containerEdit;
    this.etInputDescription = etInputDescription;
    this.groupTopBar = groupTopBar;
    this.imgDetailMore = imgDetailMore;
    this.imgPageClose = imgPageClose;
    this.linearAgain = linearAgain;
    this.linearDownload = linearDownload;
    this.linearEditPic = linearEditPic;
    this.linearPrompt = linearPrompt;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.viewClickHide = viewClickHide;
    this.viewPagerImg = viewPagerImg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
