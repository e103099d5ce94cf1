/*
 * Runs the personal-center screen: it inflates the layout and binds every required view, builds
 * one history tab per recognised AI feature, and switches between the VIP card and the activation
 * widget based on UserManage.isVip(). Clicks, scroll position, playback callbacks and presenter
 * results all feed back into the same views and into the activity-scoped view models. The binding,
 * the parallel tabIds and tabFragmentClasses lists, selectedTab and editable are shared across
 * these methods. createView must run before initListener, because initListener reads binding;
 * initView and initListener must both run before onResume, which uses viewModel, tabIds,
 * tabListener and the VIP widgets.
 */
package com.fentedex.onetapaicameraplus.ui.mainPage;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.DatabaseAndScreenHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import talrevia.WelnoTiaViewModel;
import talrevia.DanceHistoryViewModel;
import talrevia.ViewModelFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.pop.PopKFTeach;
import com.fentedex.baselib.presenters.UserInfoPresenter;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaActiveVipStateWidget;
import com.fentedex.onetapaicameraplus.widgets.TalreViaVipCardWidget;

import databinding.FragmentPersonalCenterBinding;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.ui.home.DelayedRefreshObserver;
import app.ui.home.EditModeRunnable;
import app.ui.home.EditStateObserver;
import app.ui.home.FragmentVisibilityRunnable;
import app.ui.home.PersonalInfoObserver;
import app.ui.home.PersonalTabSelectedListener;
import app.ui.home.ViewVisibilityRunnable;

import app.imgvideo.ImgVideoHistoryFragment;

import welrelor.WelreLorFragment;
import app.soldaro.WelnoTiaPicHistoryFragment;
import mellazo.enhance.MellaZoHistoryFragment;
import com.fentedex.libmagicpaint.ui.AiNorteMexHistoryFragment;
import com.fentedex.libpicdance.ui.fragment.PicDanceHistoryFragment;
import com.fentedex.libaipicsing.ui.fragment.CalnoVikHistoryFragment;

import views.ViewFinder;
import tasks.DelayedTask;
import com.fentedex.baselib.mgr.AppContextHolder;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.feature.AiFeature;
import app.feature.PageAction;

import app.picture.callback.PlaybackListener;

/**
 * Fragment whose presenter is a UserInfoPresenter. It also acts as the presenter's data view, a
 * playback listener for history media and the scroll listener of its own NestedScrollView.
 */
public class PersonalCenterFragment extends BaseFragment<UserInfoPresenter> implements Contact.UserInfoDataView, PlaybackListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Set only by createView, and only after every required view is found; it stays null until
     * then, so initListener must not run earlier.
     */
    public FragmentPersonalCenterBinding binding;

    // 登录用户
    public View loginArea;
    /**
     * Assigned from binding.ivBanner in initListener; refreshVipUi loads the VIP or non-VIP image
     * into it, and clicking it copies the user code.
     */
    public ImageView avatarView;
    /**
     * editText and doneText toggle edit mode through setEditable; nameView opens the login screen
     * when clicked.
     */
    public TextView nameView, vipTagView, editText, doneText;

    // 教程
    public TextView tutorialText, settingsText;

    // 开通会员
    public ImageView bannerImage;
    /**
     * Shown only to non-VIP users; initListener, onResume and showVipCard keep exactly one of this
     * widget and vipCardWidget visible.
     */
    public TalreViaActiveVipStateWidget activeVipWidget;
    /**
     * Shown only to VIP users; it is the counterpart of activeVipWidget.
     */
    public TalreViaVipCardWidget vipCardWidget;

    /**
     * Created on the main looper in initListener, so the delayed work posted by showVipCard runs
     * on the UI thread; calling showVipCard before initListener would find it null.
     */
    public Handler mainHandler;

    /**
     * Holds one custom tab per entry of tabIds whose id is non-zero.
     */
    public TabLayout tabLayout;

    // 可变长数组，存放TAB的标识
    public ArrayList tabIds;
    // 存放TAB的Fragment的class
    public ArrayList tabFragmentClasses;

    public NestedScrollView scrollView;

    /**
     * Serves both as the initial selectedTab and as the fallback page id when the arguments lack
     * KEY_PAGE_TO_TAB.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Recreated on every tutorial click; onResume and onPause use the latest instance to resume or
     * pause its video.
     */
    public PopKFTeach teachPopup;

    /**
     * Taken from the activity's ViewModelProvider, so other components of the same activity that
     * use this factory share the same instance.
     */
    public WelnoTiaViewModel viewModel;
    /**
     * Carries dance and sing task events to the history children; dispatchLifecycleEvent decides
     * which of its live values receives an action.
     */
    public DanceHistoryViewModel aiViewModel;

    /**
     * Passes this fragment as the data view, so results of fetchUserInfo come back through
     * onUserInfoResult.
     */
    @Override
    public final UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * True while history items are in edit mode; written only by setEditable.
     */
    public boolean editable;

    /**
     * Looks up each required child in a fixed order and builds the binding only when all of them
     * exist. Otherwise it falls through to the throw, naming the first missing view.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates against the container for layout params but does not attach, since the caller
        // adds the returned root.
        View view = inflater.inflate(2131558570, container, false);

        // Tracks the id of the view currently being looked up, so the error after the nested
        // checks can report exactly which lookup failed.
        int id;
        id = R.id.btn_exchange;
        TalreViaActiveVipStateWidget btnExchange = ViewFinder.findChildViewById(R.id.btn_exchange, view);

        if (btnExchange != null) {
            id = R.id.btn_vip_card;
            TalreViaVipCardWidget btnVipCard = ViewFinder.findChildViewById(R.id.btn_vip_card, view);
            if (btnVipCard != null) {
                id = R.id.collapsingTopLayout;
                AppBarLayout collapsingTopLayout = ViewFinder.findChildViewById(R.id.collapsingTopLayout, view);
                if (collapsingTopLayout != null) {
                    id = R.id.collapsingTopLayout_progress;
                    ConstraintLayout collapsingTopLayoutProgress = ViewFinder.findChildViewById(R.id.collapsingTopLayout_progress, view);
                    if (collapsingTopLayoutProgress != null) {
                        id = R.id.collapsingTopLayout_root;
                        FrameLayout collapsingTopLayoutRoot = ViewFinder.findChildViewById(R.id.collapsingTopLayout_root, view);
                        if (collapsingTopLayoutRoot != null) {
                            id = R.id.iv_avatar;
                            ImageView ivAvatar = ViewFinder.findChildViewById(R.id.iv_avatar, view);
                            if (ivAvatar != null) {
                                id = R.id.iv_banner;
                                ImageView ivBanner = ViewFinder.findChildViewById(R.id.iv_banner, view);
                                if (ivBanner != null) {
                                    id = R.id.iv_copy_user_code;
                                    ImageView ivCopyUserCode = ViewFinder.findChildViewById(R.id.iv_copy_user_code, view);
                                    if (ivCopyUserCode != null) {
                                        id = R.id.ll_profile;
                                        // Required to exist, but the view itself is not kept in
                                        // the binding.
                                        if (ViewFinder.findChildViewById(R.id.ll_profile, view) != null) {
                                            id = R.id.nestedScrollview;
                                            NestedScrollView nestedScrollview = ViewFinder.findChildViewById(R.id.nestedScrollview, view);
                                            if (nestedScrollview != null) {
                                                // The inflated root is cast to ConstraintLayout and
                                                // passed to the binding twice, as its root and as
                                                // personalFragmentRoot.
                                                ConstraintLayout personalFragmentRoot = (ConstraintLayout) view;
                                                id = R.id.tabLayout;
                                                TabLayout tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, view);
                                                if (tabLayout != null) {
                                                    id = 2131363219;
                                                    TextView tvDone = ViewFinder.findChildViewById(2131363219, view);
                                                    if (tvDone != null) {
                                                        id = 2131363270;
                                                        TextView tvEdit = ViewFinder.findChildViewById(2131363270, view);
                                                        if (tvEdit != null) {
                                                            id = 2131363275;
                                                            TextView tvTitle = ViewFinder.findChildViewById(2131363275, view);
                                                            if (tvTitle != null) {
                                                                id = 2131363435;
                                                                // Another view that must be present but is not
                                                                // stored.
                                                                if (ViewFinder.findChildViewById(2131363435, view) != null) {
                                                                    id = 2131363452;
                                                                    TextView tvSetting = ViewFinder.findChildViewById(2131363452, view);
                                                                    if (tvSetting != null) {
                                                                        id = 2131363494;
                                                                        TextView tvUserName = ViewFinder.findChildViewById(2131363494, view);
                                                                        if (tvUserName != null) {
                                                                            id = 2131363495;
                                                                            TextView tvVipTag = ViewFinder.findChildViewById(2131363495, view);
                                                                            if (tvVipTag != null) {
                                                                                id = 2131363496;
                                                                                TextView tvTutorial = ViewFinder.findChildViewById(2131363496, view);
                                                                                if (tvTutorial != null) {
                                                                                    id = R.id.tv_service_area_relevant_missions_root;
                                                                                    View tvServiceAreaRelevantMissionsRoot = ViewFinder.findChildViewById(R.id.tv_service_area_relevant_missions_root, view);
                                                                                    if (tvServiceAreaRelevantMissionsRoot != null) {
                                                                                        id = R.id.tv_service_area_restart_carousel;
                                                                                        if (ViewFinder.findChildViewById(R.id.tv_service_area_restart_carousel, view) != null) {
                                                                                            id = R.id.tv_service_area_restart_carousel_root;
                                                                                            View tvServiceAreaRestartCarouselRoot = ViewFinder.findChildViewById(R.id.tv_service_area_restart_carousel_root, view);
                                                                                            if (tvServiceAreaRestartCarouselRoot != null) {
                                                                                                id = R.id.tv_service_area_setting;
                                                                                                View tvServiceAreaSetting = ViewFinder.findChildViewById(R.id.tv_service_area_setting, view);
                                                                                                if (tvServiceAreaSetting != null) {
                                                                                                    id = R.id.tv_service_area_setting_root;
                                                                                                    View tvServiceAreaSettingRoot = ViewFinder.findChildViewById(R.id.tv_service_area_setting_root, view);
                                                                                                    if (tvServiceAreaSettingRoot != null) {
                                                                                                        id = R.id.tv_service_user_agreement;
                                                                                                        View tvServiceUserAgreement = ViewFinder.findChildViewById(R.id.tv_service_user_agreement, view);
                                                                                                        if (tvServiceUserAgreement != null) {
                                                                                                            id = R.id.tv_service_user_agreement_root;
                                                                                                            View tvServiceUserAgreementRoot = ViewFinder.findChildViewById(R.id.tv_service_user_agreement_root, view);
                                                                                                            if (tvServiceUserAgreementRoot != null) {
                                                                                                                // Reached only after every lookup above returned
                                                                                                                // non-null; the constructor arguments must stay in
                                                                                                                // the order FragmentPersonalCenterBinding expects.
                                                                                                                binding = new FragmentPersonalCenterBinding(
                                                                                                                        personalFragmentRoot,
                                                                                                                        btnExchange,
                                                                                                                        btnVipCard,
                                                                                                                        collapsingTopLayout,
                                                                                                                        collapsingTopLayoutProgress,
                                                                                                                        collapsingTopLayoutRoot,
                                                                                                                        ivAvatar,
                                                                                                                        ivBanner,
                                                                                                                        ivCopyUserCode,
                                                                                                                        nestedScrollview,
                                                                                                                        personalFragmentRoot,
                                                                                                                        tabLayout,
                                                                                                                        tvDone,
                                                                                                                        tvEdit,
                                                                                                                        tvTitle,
                                                                                                                        tvSetting,
                                                                                                                        tvUserName,
                                                                                                                        tvVipTag,
                                                                                                                        tvTutorial,
                                                                                                                        tvServiceAreaRelevantMissionsRoot,
                                                                                                                        tvServiceAreaRestartCarouselRoot,
                                                                                                                        tvServiceAreaSetting,
                                                                                                                        tvServiceAreaSettingRoot,
                                                                                                                        tvServiceUserAgreement,
                                                                                                                        tvServiceUserAgreementRoot
                                                                                                                );
                                                                                                                // Returning the root rather than view makes no
                                                                                                                // difference, because they are the same object.
                                                                                                                return personalFragmentRoot;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id, so the
        // message names the missing view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Position in tabIds, not a feature id; onResume sets it to -1 when the requested page id
     * matches no tab.
     */
    public int selectedTab = DEFAULT_TAB_INDEX;

    /**
     * Builds the provider on fragmentActivity, so both view models outlive this fragment's view
     * and are shared at activity level.
     */
    @Override
    public final void initView() {
        // 通过ViewModelProvider和ViewModelFactory获取ViewModel实例
        ViewModelProvider provider = new ViewModelProvider(fragmentActivity, new ViewModelFactory());
        // refreshEvent, userInfoUpdated, loadNextPage and pageHidden all live here; the observers
        // below react to the first two.
        viewModel = provider.get(WelnoTiaViewModel.class);
        aiViewModel = provider.get(DanceHistoryViewModel.class);

        // Observers are bound to the activity's lifecycle, not this fragment's view, so they stay
        // active until the fragmentActivity is destroyed.
        aiViewModel.danceTaskDetail.observe(fragmentActivity, new EditStateObserver(this));
        viewModel.refreshEvent.observe(fragmentActivity, new DelayedRefreshObserver(this));
        viewModel.userInfoUpdated.observe(fragmentActivity, new PersonalInfoObserver(this));
    }

    /**
     * Copies binding views into the alias fields, builds the tab row, sizes the pager area, wires
     * listeners and applies the initial VIP state; it needs binding, so it must follow createView.
     */
    @Override
    public final void initListener() {
        // Posts made through this handler run on the UI thread even when they are scheduled from
        // callbacks on other threads.
        mainHandler = new Handler(Looper.getMainLooper());
        CountManager.getInstance();

        // The alias names do not match the binding names one to one: loginArea is
        // tvServiceUserAgreement, avatarView is ivBanner and bannerImage is ivCopyUserCode.
        // onClick and refreshVipUi go through these aliases, so change both sides together.
        loginArea = binding.tvServiceUserAgreement;
        avatarView = binding.ivBanner;
        nameView = binding.tvUserName;
        vipTagView = binding.tvVipTag;
        bannerImage = binding.ivCopyUserCode;
        activeVipWidget = binding.btnExchange;
        vipCardWidget = binding.btnVipCard;

        tabLayout = binding.tabLayout;
        tutorialText = binding.tvTutorial;
        settingsText = binding.tvSetting;
        editText = binding.tvEdit;
        doneText = binding.tvDone;
        scrollView = binding.nestedScrollview;

        // Parallel lists: index i in tabIds and in tabFragmentClasses always describe the same
        // feature, because the loop below adds to both in the same branch.
        tabIds = new ArrayList();
        tabFragmentClasses = new ArrayList();

        // Keeps the order of AiFeature.getAll() and drops features that no branch matches. For
        // example, [AI_DRAWING, other, AI_PIC_DANCE] gives tabIds [drawing id, dance id] and
        // classes [WelnoTiaPicHistoryFragment, PicDanceHistoryFragment].
        ArrayList aiFeatures = AiFeature.getAll();
        for (int i = 0; i < aiFeatures.size(); i++) {
            AiFeature feature = (AiFeature) aiFeatures.get(i);
            int id = feature.id;
            if (id == AiFeature.AI_IMG_VIDEO.id) {
                tabFragmentClasses.add(ImgVideoHistoryFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_MUSCLE.id) {
                tabFragmentClasses.add(WelreLorFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_DRAWING.id) {
                tabFragmentClasses.add(WelnoTiaPicHistoryFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_PIC_REDRAW.id) {
                tabFragmentClasses.add(IxnoZaHistoryFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_MAGIC_PAINT.id) {
                tabFragmentClasses.add(AiNorteMexHistoryFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_PIC_ENHANCE.id) {
                tabFragmentClasses.add(MellaZoHistoryFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_PIC_DANCE.id) {
                tabFragmentClasses.add(PicDanceHistoryFragment.class);
                tabIds.add(id);
            } else if (id == AiFeature.AI_PIC_SING.id) {
                tabFragmentClasses.add(CalnoVikHistoryFragment.class);
                tabIds.add(id);
            }
        }

        // Adds one custom tab view per stored id and skips ids equal to 0; each tab shows the
        // feature name from AiFeature.getNameById.
        LayoutInflater inflater = LayoutInflater.from(fragmentActivity);
        for (int i = 0; i < tabIds.size(); i++) {
            Integer id = (Integer) tabIds.get(i);
            if (id.intValue() != 0) {
                String name = AiFeature.getNameById(id);
                View view = inflater.inflate(2131558685, tabLayout, false);
                TextView tv = view.findViewById(R.id.tv_name);
                tv.setText(name);
                tabLayout.addTab(tabLayout.newTab().setCustomView(view));
                // getDimension returns pixels as a float, and the int cast truncates the fraction.
                int margin = (int) (getResources().getDimension(R.dimen.dp_20));
                int margin2 = (int) (getResources().getDimension(R.dimen.dp_12));
                // The first tab gets a leading dp_20 inset plus a trailing dp_12 gap, while every
                // later tab gets only the trailing dp_12. With three tabs, the paddings in pixels
                // come from (dp_20, dp_12), (0, dp_12) and (0, dp_12).
                if (i == 0) {
                    view.setPadding(margin, 0, margin2, 0);
                } else if (i == tabIds.size() - 1) {
                    view.setPadding(0, 0, margin2, 0);
                } else {
                    view.setPadding(0, 0, margin2, 0);
                }
            }
        }

        // Kept in a field so that onResume can invoke onTabSelected directly when TabLayout would
        // not report a selection itself.
        tabListener = new PersonalTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabListener);

        // Passing the mode constant alone as a spec means AT_MOST with size 0, and a spec of 0
        // means UNSPECIFIED, so the tab container reports its full wanted height.
        binding.root.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        binding.collapsingTopLayoutProgress.measure(View.MeasureSpec.AT_MOST, 0);
        // Root height is only logged; the pager sizing below uses the tab container height and the
        // screen height.
        int personalFragmentRootHeight = binding.root.getMeasuredHeight();
        int tabHeight = binding.collapsingTopLayoutProgress.getMeasuredHeight();
        AppLog.debug("计算holder高度 整个容器的高度 = " + personalFragmentRootHeight);
        AppLog.debug("计算holder高度 tab容器的高度 = " + tabHeight);
        // Pager area height is the screen height minus the tab container height, less 20 pixels.
        // For example, a 2400 px screen with a 150 px tab container gives 2250, and the view
        // receives 2230.
        int viewPagerHeight = getResources().getDisplayMetrics().heightPixels - tabHeight;
        binding.tvServiceAreaRestartCarouselRoot.getLayoutParams().height = viewPagerHeight - 20;

        // All these views route through onClick; loginArea gets its listener later, in
        // refreshVipUi.
        nameView.setOnClickListener(this);
        tutorialText.setOnClickListener(this);
        settingsText.setOnClickListener(this);
        editText.setOnClickListener(this);
        doneText.setOnClickListener(this);
        binding.ivBanner.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);

        UserBean userBean = UserManage.cachedUser;
        // btnExchange is the same widget as activeVipWidget, so the VIP branch right after this
        // line can hide it again.
        binding.btnExchange.setVisibility(View.VISIBLE);
        if (UserManage.isVip()) {
            activeVipWidget.setVisibility(View.GONE);
            vipCardWidget.setVisibility(View.VISIBLE);
        } else {
            activeVipWidget.setVisibility(View.VISIBLE);
            vipCardWidget.setVisibility(View.GONE);
        }

        binding.tvServiceUserAgreementRoot.setVisibility(View.VISIBLE);
        binding.ivAvatar.setVisibility(View.VISIBLE);
        // Sets the root background from a colour resource, resolved with ContextCompat against the
        // activity's theme.
        binding.personalFragmentRoot.setBackgroundColor(ContextCompat.getColor(fragmentActivity, 2131099701));
    }

    /**
     * Dispatches each click by comparing the view identity with the stored aliases, so only views
     * registered with this listener and matched by one of the branches do anything.
     */
    @Override
    public final void onClick(View v) {
        // Repeated taps that AppStateHelpers reports as fast clicks are dropped before any branch
        // runs.
        if (AppStateHelpers.isFastClick(v)) return;
        // Starts LoginFirstActivity only when UserManage.isLoggedOut() returns false; otherwise
        // the tap is ignored.
        if (v == loginArea || v == nameView) {
            if (UserManage.isLoggedOut()) return;
            Activity worker = fragmentActivity;
            worker.startActivity(new Intent(worker, LoginFirstActivity.class));
        } else if (v == binding.ivBanner) {
            String userCode = UserManage.getUserCode("PersonalCenterActivity");
            ClipboardManager cmb = (ClipboardManager) fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("translate", userCode));
            AppLog.info("kry usercode=" + userCode);
        } else if (v == tutorialText) {
            // The popup gets a callback that opens customer service through CustomerServiceHelper;
            // the popup is stored so that onPause and onResume can control its video.
            teachPopup = new PopKFTeach(fragmentActivity, () -> CustomerServiceHelper.getInstance().openWxCustomerService());
            teachPopup.showPopupWindow();
        } else if (v == settingsText) {
            // Launches the settings screen from whatever activity AppContextHolder reports as
            // current, not from fragmentActivity.
            DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), SettingActivity.class);
        } else if (v == editText) {
            setEditable(true);
        } else if (v == doneText) {
            setEditable(false);
        }
    }

    /**
     * Playback callbacks may arrive off the main thread; runOnUiThread runs the view update
     * immediately when already on the UI thread and posts it otherwise.
     */
    @Override
    public final void onPlayingChanged(boolean isPlaying) {
        AppLog.debug("是否允许编辑 = " + isPlaying);
        fragmentActivity.runOnUiThread(new ViewVisibilityRunnable(this, isPlaying));
    }

    @Override
    public final void onBufferingChanged(boolean isBuffering) {
        // Same pattern as onPlayingChanged: the buffering state is applied to views through a
        // runnable on the UI thread.
        fragmentActivity.runOnUiThread(new FragmentVisibilityRunnable(this, isBuffering));
    }

    @Override
    public final void onSeekChanged(boolean isSeeking) {

    }

    /**
     * Records the flag at once but applies the view changes on the UI thread, against the child
     * fragment that was visible when the call was made.
     */
    public final void setEditable(boolean editable) {
        this.editable = editable;
        BaseFragment<?> visibleFragment = getVisibleChildFragment();
        fragmentActivity.runOnUiThread(new EditModeRunnable(this, editable, visibleFragment));
    }

    public PersonalTabSelectedListener tabListener;

    @Override
    public final void onScrollChange(NestedScrollView v,
                               int scrollX,
                               int scrollY,
                               int oldScrollX,
                               int oldScrollY) {

        // A direction of 1 asks whether the view can still scroll down; false means the bottom has
        // been reached, so loadNextPage becomes true there and false everywhere else.
        boolean canScrollVertically = v.canScrollVertically(1);
        viewModel.loadNextPage.setValue(!canScrollVertically);
    }

    /**
     * Clearing the arguments on hide means a tab request passed in arguments is applied at most
     * once; onResume looks up a tab only when arguments are present.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        AppLog.debug("kry 个人中心 Fragment onHiddenChanged 是否显示= " + !hidden);
        if (hidden) {
            setArguments(null);
        }
        // Published on every change, and onResume resets it to false, so observers always see the
        // latest visibility.
        viewModel.pageHidden.setValue(hidden);
    }

    /**
     * Refreshes user data and VIP widgets, applies any tab request from the arguments, re-selects
     * the current tab and resumes the tutorial video; it depends on initView and initListener
     * having run.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppLog.debug("kry 个人中心 Fragment onResume");
        // Sets the navigation bar colour from a colour resource each time the page returns, since
        // other pages may have changed it.
        fragmentActivity.getWindow().setNavigationBarColor(fragmentActivity.getColor(2131099721));
        UserInfoPresenter userInfoPresenter = getPresenter();
        // The result arrives asynchronously in onUserInfoResult.
        userInfoPresenter.fetchUserInfo(this);
        // Repeated here because VIP status can change while the page is away.
        if (UserManage.isVip()) {
            activeVipWidget.setVisibility(View.GONE);
            vipCardWidget.setVisibility(View.VISIBLE);
        } else {
            activeVipWidget.setVisibility(View.VISIBLE);
            vipCardWidget.setVisibility(View.GONE);
        }

        // Without a network connection, only a toast is shown; listener registration and tab
        // selection are skipped for this resume.
        if (!AppInfo.isNetworkAvailable(fragmentActivity)) {
            Toast.makeText(fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
        } else {
            // Registers this fragment as CallbackHub's secondary listener, replacing whatever
            // listener was set before.
            CallbackHub.getInstance().secondaryListener = this;

            // Arguments carry a feature id under KEY_PAGE_TO_TAB, which is translated to a tab
            // position by scanning tabIds. With tabIds [a, b, c] and pageId b, selectedTab becomes
            // 1; with no match it stays -1.
            if (getArguments() != null) {
                int pageId = getArguments().getInt("KEY_PAGE_TO_TAB", DEFAULT_TAB_INDEX);
                this.selectedTab = -1;
                for (int i = 0; i < tabIds.size(); i++) {
                    Integer tabId = (Integer) tabIds.get(i);
                    if (tabId != null && pageId == tabId.intValue()) {
                        this.selectedTab = i;
                        break;
                    }
                }
                AppLog.debug("选中的索引 - " + this.selectedTab);

                // The first tab is looked up only to log its selection state.
                TabLayout.Tab first = tabLayout.getTabAt(0);
                AppLog.debug("第1个是否选中 = " + first.isSelected());

                // Hands follow-up work to a background thread from a newly created cached pool.
                Executors.newCachedThreadPool().submit(new androidx.activity.FileDownloadAndUiActions(27, this));
            }

            // When arguments are absent, selectedTab keeps its previous value. If that tab is
            // already selected, TabLayout reports a reselect rather than a selection, so the
            // listener is called directly; otherwise the work is posted to run after the tab
            // layout's pending layout.
            int selectedTabPosition = tabLayout.getSelectedTabPosition();
            if (selectedTab == selectedTabPosition) {
                tabListener.onTabSelected(tabLayout.getTabAt(this.selectedTab));
            } else {
                tabLayout.post(new androidx.activity.PictureScanAndUiActions(28, this));
            }

        }

        // 重置页面状态
        viewModel.pageHidden.setValue(false);

        // Makes tvServiceAreaSetting visible again each time the page resumes.
        binding.tvServiceAreaSetting.setVisibility(View.VISIBLE);
        // Lets a sing or dance history child react to the page resuming.
        dispatchLifecycleEvent(PageAction.onResume);
        // Counterpart of onPause: the tutorial video resumes only while its popup is showing and
        // the player reports state 4.
        if (teachPopup != null && teachPopup.isShowing() && teachPopup.videoView != null) {
            if (teachPopup.videoView.getCurrentPlayState() == 4)
                teachPopup.videoView.resume();
        }
    }

    /**
     * Sends the action to the live value that matches the visible child's type. It returns false
     * when an action was dispatched and true when the child is neither a sing nor a dance history
     * fragment, including when there is no visible child.
     */
    public final boolean dispatchLifecycleEvent(PageAction action) {
        BaseFragment<?> selectedFragment = getVisibleChildFragment();
        if (selectedFragment instanceof CalnoVikHistoryFragment) {
            aiViewModel.singTaskLive.setValue(action);
        } else if (selectedFragment instanceof PicDanceHistoryFragment) {
            aiViewModel.danceTaskLive.setValue(action);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Pauses the tutorial video while the page is off screen; onResume resumes it when the
     * player's state allows.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppLog.debug("个人中心页面 onPause");
        // Clearing the arguments here, as in onHiddenChanged, keeps a tab request from being
        // re-applied on the next resume.
        setArguments(null);
        if (teachPopup != null && teachPopup.isShowing() && teachPopup.videoView != null)
            teachPopup.videoView.pause();
    }

    @Override
    public final void initData() {
    }

    /**
     * When playback ends, edit mode is left through the same path as the Done button.
     */
    @Override
    public final void onEnded() {
        setEditable(false);
    }

    /**
     * Handles the fetchUserInfo result, branching on code: 0 refreshes only the VIP views, and any
     * other code stores refund fields from data and passes data to the UI thread.
     */
    @Override
    public final void onUserInfoResult(UserInfoEntity data, String msg, int code, int type) {
        // Results go to the current top activity's UI thread, so a top fragmentActivity must exist when
        // this is called.
        Activity mActivity = AppContextHolder.getCurrentActivity();
        // On this branch data is never read, so it may be null here.
        if (code == 0) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshVipUi();
                }
            });
            return;
        }

        AppLog.info("tolan 个人中心获取用户信息 getUserInfo 返回");

        // From this point data must be non-null. The user bean is saved after each field change,
        // so offRefund is persisted even if the next step fails.
        int offRefund = data.offRefund;
        UserManage.getUserBean().offRefund = offRefund;
        UserManage.saveUserBean();

        // The entity's refundCount is stored in the bean's renewalCount field.
        int refundCount = data.refundCount;
        UserManage.getUserBean().renewalCount = refundCount;
        UserManage.saveUserBean();

        // The UI work that uses data runs on the top activity's UI thread through DelayedTask.
        mActivity.runOnUiThread(new DelayedTask(this, 13, data));
    }

    /**
     * Re-applies the VIP-dependent views and makes loginArea clickable. It touches views directly,
     * so it must run on the UI thread, as onUserInfoResult ensures.
     */
    public final void refreshVipUi() {
        boolean vip = UserManage.isVip();
        int vipType = PrefsUtils.getPrefs().getInt("SP_KEY_USER_VIP_TYPE", 0);
        // VIP with type 5 hides the tag with GONE, other VIP types use INVISIBLE so the tag keeps
        // its space, and non-VIP users get GONE. For example, VIP type 3 ends up INVISIBLE.
        if (vip) {
            if (vipType == 5) {
                vipTagView.setVisibility(View.GONE);
            } else
                vipTagView.setVisibility(View.INVISIBLE);
        } else {
            vipTagView.setVisibility(View.GONE);
        }

        // The avatar shows one of two drawable resources, chosen by VIP status alone.
        if (vip) {
            ImageLoadUtils.loadImageComparable(fragmentActivity, avatarView, 2131755177);
        } else {
            ImageLoadUtils.loadImageComparable(fragmentActivity, avatarView, 2131755246);
        }
        vipTagView.setText("");
        binding.tvServiceAreaSettingRoot.setVisibility(View.GONE);
        loginArea.setEnabled(true);
        // The name text is resolved through the current top activity, which must exist when this
        // runs.
        Context context = AppContextHolder.getCurrentActivity();
        nameView.setText(context.getString(2131886552));
        loginArea.setOnClickListener(this);
        // Writes user state -1 to preferences each time the VIP views are refreshed.
        PrefsUtils.setUserState(-1);
    }

    /**
     * Switches to the VIP card immediately, then posts follow-up work with data to the main
     * handler after 500 ms; mainHandler must already exist, so it needs initListener to have run.
     */
    public final void showVipCard(UserInfoEntity data) {
        activeVipWidget.setVisibility(View.GONE);
        UserBean userBean = UserManage.cachedUser;
        vipCardWidget.setVisibility(View.VISIBLE);
        mainHandler.postDelayed(new androidx.core.content.res.HomeSectionAndUiActions(this, 13, data), 500L);
    }
}
