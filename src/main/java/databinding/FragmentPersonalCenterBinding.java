/*
 * Holds final references to the personal center page's views, all set in one constructor call.
 * They range from the collapsing app bar and its progress area to the member widgets, user texts
 * and service entries. root is both a public field and the value getRoot returns;
 * personalFragmentRoot is a separate ConstraintLayout field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.fentedex.onetapaicameraplus.widgets.TalreViaActiveVipStateWidget;
import com.fentedex.onetapaicameraplus.widgets.TalreViaVipCardWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the personal center page (PersonalCenterFragment). tvServiceAreaRestartCarouselRoot holds the history tab pages.
 */
public final class FragmentPersonalCenterBinding {
    public final ConstraintLayout root;
    /**
     * btnExchange and btnVipCard are typed as the app's own widgets, so callers use those widgets'
     * methods rather than Button methods.
     */
    public final TalreViaActiveVipStateWidget btnExchange;
    public final TalreViaVipCardWidget btnVipCard;
    /**
     * collapsingTopLayout is an AppBarLayout, while collapsingTopLayoutProgress is a
     * ConstraintLayout and collapsingTopLayoutRoot is a FrameLayout; the shared prefix does not
     * mean a shared type.
     */
    public final AppBarLayout collapsingTopLayout;
    public final ConstraintLayout collapsingTopLayoutProgress;
    public final FrameLayout collapsingTopLayoutRoot;
    public final ImageView ivAvatar;
    public final ImageView ivBanner;
    public final ImageView ivCopyUserCode;
    public final NestedScrollView nestedScrollview;
    public final ConstraintLayout personalFragmentRoot;
    /**
     * A Material TabLayout; its tabs come from the page's code, since this holder only stores the
     * reference.
     */
    public final TabLayout tabLayout;
    public final TextView tvDone;
    public final TextView tvEdit;
    public final TextView tvTitle;
    public final TextView tvSetting;
    public final TextView tvUserName;
    public final TextView tvVipTag;
    public final TextView tvTutorial;
    /**
     * The six service-area fields are plain Views even where the tv prefix suggests a TextView, so
     * text calls on them need a cast.
     */
    public final View tvServiceAreaRelevantMissionsRoot;
    public final View tvServiceAreaRestartCarouselRoot;
    public final View tvServiceAreaSetting;
    public final View tvServiceAreaSettingRoot;
    public final View tvServiceUserAgreement;
    public final View tvServiceUserAgreementRoot;

    /**
     * There are twenty-five parameters with long runs of one type, including seven TextViews
     * followed by six Views at the end. A call with neighbours swapped compiles and binds the
     * wrong view, so keep arguments in field order. No parameter is annotated or checked for null.
     */
    public FragmentPersonalCenterBinding(ConstraintLayout root, TalreViaActiveVipStateWidget btnExchange, TalreViaVipCardWidget btnVipCard, AppBarLayout collapsingTopLayout, ConstraintLayout collapsingTopLayoutProgress, FrameLayout collapsingTopLayoutRoot, ImageView ivAvatar, ImageView ivBanner, ImageView ivCopyUserCode, NestedScrollView nestedScrollview, ConstraintLayout personalFragmentRoot, TabLayout tabLayout, TextView tvDone, TextView tvEdit, TextView tvTitle, TextView tvSetting, TextView tvUserName, TextView tvVipTag, TextView tvTutorial, View tvServiceAreaRelevantMissionsRoot, View tvServiceAreaRestartCarouselRoot, View tvServiceAreaSetting, View tvServiceAreaSettingRoot, View tvServiceUserAgreement, View tvServiceUserAgreementRoot) {
        this.root = root;
        this.btnExchange = btnExchange;
        this.btnVipCard = btnVipCard;
        this.collapsingTopLayout = collapsingTopLayout;
        this.collapsingTopLayoutProgress = collapsingTopLayoutProgress;
        this.collapsingTopLayoutRoot = collapsingTopLayoutRoot;
        this.ivAvatar = ivAvatar;
        this.ivBanner = ivBanner;
        this.ivCopyUserCode = ivCopyUserCode;
        this.nestedScrollview = nestedScrollview;
        this.personalFragmentRoot = personalFragmentRoot;
        this.tabLayout = tabLayout;
        this.tvDone = tvDone;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.tvSetting = tvSetting;
        this.tvUserName = tvUserName;
        this.tvVipTag = tvVipTag;
        this.tvTutorial = tvTutorial;
        this.tvServiceAreaRelevantMissionsRoot = tvServiceAreaRelevantMissionsRoot;
        this.tvServiceAreaRestartCarouselRoot = tvServiceAreaRestartCarouselRoot;
        this.tvServiceAreaSetting = tvServiceAreaSetting;
        this.tvServiceAreaSettingRoot = tvServiceAreaSettingRoot;
        this.tvServiceUserAgreement = tvServiceUserAgreement;
        this.tvServiceUserAgreementRoot = tvServiceUserAgreementRoot;
    }

    /**
     * Returns the root field, the same object callers can also read directly.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
