/*
 * Binds the views of the photo sing make screen to typed fields. Either inflate overload inflates
 * activity_ai_pic_sing_make and hands the root to bind. bind finds eighteen views by id in a fixed
 * order and passes them, with the root, to the private constructor; if any one is absent, no
 * binding is made at all. Callers then read the public fields directly. For example, the tab
 * listener swaps nestedScrollView for containerUploadModule, collapses appBarLayout and clears
 * collapseLayout's scroll flags.
 */
package com.fentedex.libaipicsing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.AiBoxTopBarView;
import com.fentedex.libaipicsing.R;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds references to the views of activity_ai_pic_sing_make.
 */
public final class ActivityCalnoVikMakeBinding {
  /**
   * The same view that was given to bind, cast to ConstraintLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalnoVikModeUploadWidget aiModeUpload;

  @NonNull
  public final AiBoxPointsView aiPoints;

  @NonNull
  public final AiBoxTopBarView aiTopBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bornContent;

  /**
   * The tab listener rewrites this view's layout params with zero scroll flags in self mode, so
   * the collapsing header no longer scrolls with the content.
   */
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final ConstraintLayout containerUpload;

  @NonNull
  public final ConstraintLayout containerUploadModule;

  @NonNull
  public final Group groupPicture;

  @NonNull
  public final ImageView imgPicClose;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout linearAddPicture;

  /**
   * The template list area; the tab listener sets it to GONE when the upload tab is picked, and
   * containerUploadModule becomes VISIBLE in its place.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewSame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClickBorn;

  @NonNull
  public final TextView tvIllegalRemind;

  @NonNull
  public final View viewDisableClick;

  private ActivityCalnoVikMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalnoVikModeUploadWidget aiModeUpload, @NonNull AiBoxPointsView aiPoints,
      @NonNull AiBoxTopBarView aiTopBar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView bornContent, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull ConstraintLayout containerUpload, @NonNull ConstraintLayout containerUploadModule,
      @NonNull Group groupPicture, @NonNull ImageView imgPicClose, @NonNull ImageView imgPicture,
      @NonNull LinearLayout linearAddPicture, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewSame, @NonNull TabLayout tabLayout,
      @NonNull TextView tvClickBorn, @NonNull TextView tvIllegalRemind,
      @NonNull View viewDisableClick) {
    this.rootView = rootView;
    this.aiModeUpload = aiModeUpload;
    this.aiPoints = aiPoints;
    this.aiTopBar = aiTopBar;
    this.appBarLayout = appBarLayout;
    this.bornContent = bornContent;
    this.collapseLayout = collapseLayout;
    this.containerUpload = containerUpload;
    this.containerUploadModule = containerUploadModule;
    this.groupPicture = groupPicture;
    this.imgPicClose = imgPicClose;
    this.imgPicture = imgPicture;
    this.linearAddPicture = linearAddPicture;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewSame = recyclerViewSame;
    this.tabLayout = tabLayout;
    this.tvClickBorn = tvClickBorn;
    this.tvIllegalRemind = tvIllegalRemind;
    this.viewDisableClick = viewDisableClick;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // When inflate ran with attachToParent false, this root is not yet in any hierarchy, and the
    // caller must attach it.
    return rootView;
  }

  @NonNull
  public static ActivityCalnoVikMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalnoVikMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false while still passing parent, so the parent can shape
    // the root's layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_ai_pic_sing_make, parent, false);
    // A true attachToParent requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by id; the first one missing makes this throw, naming its id.
   */
  @NonNull
  public static ActivityCalnoVikMakeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves the block and skips the constructor call, landing on the error path below.
    // Lookups run in the order written. For example, if both ai_points and tab_layout are absent,
    // the error names ai_points.
    missingId: {
      id = R.id.ai_mode_upload;
      CalnoVikModeUploadWidget aiModeUpload = rootView.findViewById(id);
      if (aiModeUpload == null) break missingId;
      id = R.id.ai_points;
      AiBoxPointsView aiPoints = rootView.findViewById(id);
      if (aiPoints == null) break missingId;
      id = R.id.ai_top_bar;
      AiBoxTopBarView aiTopBar = rootView.findViewById(id);
      if (aiTopBar == null) break missingId;
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) break missingId;
      id = R.id.born_content;
      TextView bornContent = rootView.findViewById(id);
      if (bornContent == null) break missingId;
      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = rootView.findViewById(id);
      if (collapseLayout == null) break missingId;
      id = R.id.container_upload;
      ConstraintLayout containerUpload = rootView.findViewById(id);
      if (containerUpload == null) break missingId;
      id = R.id.container_upload_module;
      ConstraintLayout containerUploadModule = rootView.findViewById(id);
      if (containerUploadModule == null) break missingId;
      id = R.id.group_picture;
      Group groupPicture = rootView.findViewById(id);
      if (groupPicture == null) break missingId;
      id = R.id.img_pic_close;
      ImageView imgPicClose = rootView.findViewById(id);
      if (imgPicClose == null) break missingId;
      id = R.id.img_picture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) break missingId;
      id = R.id.linear_add_picture;
      LinearLayout linearAddPicture = rootView.findViewById(id);
      if (linearAddPicture == null) break missingId;
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) break missingId;
      id = R.id.recycler_view_same;
      RecyclerView recyclerViewSame = rootView.findViewById(id);
      if (recyclerViewSame == null) break missingId;
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) break missingId;
      id = R.id.tv_click_born;
      TextView tvClickBorn = rootView.findViewById(id);
      if (tvClickBorn == null) break missingId;
      id = R.id.tv_illegal_remind;
      TextView tvIllegalRemind = rootView.findViewById(id);
      if (tvIllegalRemind == null) break missingId;
      id = R.id.view_disable_click;
      View viewDisableClick = rootView.findViewById(id);
      if (viewDisableClick == null) break missingId;
      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all
      // eighteen views were found.
      return new ActivityCalnoVikMakeBinding((ConstraintLayout) rootView, aiModeUpload, aiPoints,
          aiTopBar, appBarLayout, bornContent, collapseLayout, containerUpload,
          containerUploadModule, groupPicture, imgPicClose, imgPicture, linearAddPicture,
          nestedScrollView, recyclerViewSame, tabLayout, tvClickBorn, tvIllegalRemind,
          viewDisableClick);
    }
    // Converts the numeric id to its resource name, which has the package:type/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
