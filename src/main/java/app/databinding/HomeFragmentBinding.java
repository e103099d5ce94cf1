/*
 * Gathers final references to the home fragment's views, all assigned in the constructor. These
 * include a nested EmptyViewBinding for the included empty-state layout. Nothing is looked up or
 * inflated here, so the caller supplies every view already found.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.onetapaicameraplus.widgets.AiCustomToolbar;
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataView;
import com.fentedex.onetapaicameraplus.widgets.TalreViaTabShowCase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.common.EmptyViewBinding;

/**
 * Holds references to the views of ai_camera_connector_fragment_home.
 */
public final class HomeFragmentBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TalreViaTabShowCase talreViaTabShow;

  @NonNull
  public final TalreViaHomeDataView aiHomeData;

  @NonNull
  public final AiCustomToolbar appBarTalreVia;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout collapseContainer;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final LinearLayoutCompat containerTopView;

  @NonNull
  public final CoordinatorLayout parentLayout;

  /**
   * The three ImageViews share a type, so their arguments must keep the order open-collapse,
   * search, VIP. A swap compiles but binds the wrong view.
   */
  @NonNull
  public final ImageView imgOpenCollapse;

  @NonNull
  public final ImageView imgSearchEnter;

  @NonNull
  public final ImageView imgVipEnter;

  /**
   * Wraps the included empty-state layout; its top view is reached through incNoData.getRoot() or
   * incNoData.root.
   */
  @NonNull
  public final EmptyViewBinding incNoData;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recyclerTopTabView;

  /**
   * body is the collapsing header's content and is kept as collapseContainer.
   */
  public HomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TalreViaTabShowCase talreViaTabShow, @NonNull TalreViaHomeDataView aiHomeData,
      @NonNull AiCustomToolbar appBarTalreVia, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout body, @NonNull CollapsingToolbarLayout collapse,
      @NonNull LinearLayoutCompat containerTopView, @NonNull CoordinatorLayout parentLayout,
      @NonNull ImageView imgOpenCollapse, @NonNull ImageView imgSearchEnter,
      @NonNull ImageView imgVipEnter, @NonNull EmptyViewBinding incNoData,
      @NonNull NestedScrollView nestScroll, @NonNull RecyclerView recyclerTopTab) {
    // Several parameter names differ from their fields: rootView becomes root, appBar becomes
    // appBarLayout, nestScroll becomes nestScrollView and recyclerTopTab becomes
    // recyclerTopTabView.
    this.root = rootView;
    this.talreViaTabShow = talreViaTabShow;
    this.aiHomeData = aiHomeData;
    this.appBarTalreVia = appBarTalreVia;
    this.appBarLayout = appBar;
    this.collapseContainer = body;
    this.collapse = collapse;
    this.containerTopView = containerTopView;
    this.parentLayout = parentLayout;
    this.imgOpenCollapse = imgOpenCollapse;
    this.imgSearchEnter = imgSearchEnter;
    this.imgVipEnter = imgVipEnter;
    this.incNoData = incNoData;
    this.nestScrollView = nestScroll;
    this.recyclerTopTabView = recyclerTopTab;
  }
}
