/*
 * Hosts the app's main screen. It builds the view binding by hand and switches between a home
 * fragment and a personal-center fragment in one container. On start it counts the launch,
 * requests user info and reports retention days; the user-info result then either opens the VIP
 * payment screen or refreshes the page and flags the shared view model. The payment screen uses
 * request code 1000, whose result loops back into the same refresh, while camera permission
 * results re-click the tab layout's camera button. A double-press back handler guards exit, and
 * the activity sets itself as WechatPay's pay config while resumed.
 */
package com.fentedex.onetapaicameraplus.ui.mainPage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.RemainReportCallback;

import talrevia.WelnoTiaViewModel;
import talrevia.ViewModelFactory;

import eightbitlab.com.blurview.BlurViewFacade;

import app.picture.callback.MainPageHolder;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopServiceUpdate;
import com.fentedex.baselib.presenters.PkgListReportPresenter;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

import com.fentedex.baselib.mgr.AppContextHolder;

import databinding.ActivityMainBinding;

import eightbitlab.com.blurview.BlurView;

import app.feature.PayEntrance;

import app.ui.home.DeleteToggleObserver;
import app.ui.home.EditModeObserver;
import app.ui.home.HomeFragment;

import http.HttpRequestTask;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;

import app.picture.list.UserReporter;
import app.picture.list.SignPointsCallback;

import views.ViewFinder;

import pay.wechat.WechatPay;

/**
 * 主页面，包含首页和个人中心两个 tab，负责整体页面布局和用户信息回调处理
 */
public class MainActivity extends BaseBindActivity implements Contact.UserInfoDataView, MainPageHolder, AiMainPageTabLayout.OnTabClickListener {
    public ActivityMainBinding binding;
    public WelnoTiaViewModel mainViewModel;
    public CountManager tipManager;
    public AiMainPageTabLayout tabLayout;
    /**
     * Static, so it is shared by all instances; onUserInfoResult reads it to pick the payment
     * entrance tag and the fromGuide flag.
     */
    public static boolean isGuideEnter;
    /**
     * Filled from intent extras in onNewIntent; only value 1 together with a positive
     * pageTargetTab switches to the personal center.
     */
    public int pageTarget;
    public int pageTargetTab;

    public Handler handler;

    /**
     * When true, back stops the camera and slides the panel up instead of running the double-press
     * exit logic.
     */
    public boolean cameraRunning = false;

    @Override
    public final UserReporter createPresenter() {
        return new PkgListReportPresenter(this);
    }

    @Override
    public final View createContentView() {
        // Each required child is checked in turn, and missingId is updated before each lookup, so
        // the exception below names the first view that was absent. Two of the checked views are
        // only tested for presence and are not passed to the binding.
        View root = getLayoutInflater().inflate(2131558473, null, false);
        int missingId = 2131361912;
        AiMainPageTabLayout tabLayoutView = (AiMainPageTabLayout) ViewFinder.findChildViewById(2131361912, root);
        if (tabLayoutView != null) {
            missingId = 2131361961;
            BlurView blurView = (BlurView) ViewFinder.findChildViewById(2131361961, root);
            if (blurView != null) {
                missingId = 2131362329;
                FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(2131362329, root);
                if (fragmentContainer != null) {
                    missingId = 2131362638;
                    if ((LinearLayoutCompat) ViewFinder.findChildViewById(2131362638, root) != null) {
                        missingId = 2131362881;
                        if ((RecyclerView) ViewFinder.findChildViewById(2131362881, root) != null) {
                            missingId = 2131363577;
                            if (ViewFinder.findChildViewById(2131363577, root) != null) {
                                missingId = 2131363600;
                                View statusBarView = ViewFinder.findChildViewById(2131363600, root);
                                if (statusBarView != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    binding = new ActivityMainBinding(rootLayout, tabLayoutView, blurView, fragmentContainer, statusBarView);
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView() {
        CommentManager.getInstance(this);
        // Counts app launches on the user bean; the save right after is what keeps the increment
        // across restarts.
        UserManage.getUserBean().appEnterCount++;
        UserManage.saveUserBean();
        ((PkgListReportPresenter) getPresenter()).fetchUserInfo(this);
        int registerDays = 0;
        // The app report runs on a pool thread only while the is_report_app preference is false;
        // the presenter's handler is read on this thread and handed to reportApp.
        if (!PrefsUtils.getPrefs().getBoolean("is_report_app", false)) {
            Handler reportHandler = ((PkgListReportPresenter) getPresenter()).handler;
            Executors.newCachedThreadPool().execute(() -> ((PkgListReportPresenter) getPresenter()).reportApp(reportHandler));
        }
        UserReporter.Companion.reportActivation(this, true);

        // 记录首次进入日期，之后每次进入按相隔天数上报留存
        String registerDay = PrefsUtils.getPrefs().getString("REGISTERDAYTIME", "");
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // On the first launch the stored day is empty, so today is written. registerDay itself
        // stays empty, so the parse below throws ParseException, registerDays stays 0 and no
        // retention report is sent on that launch.
        if (TextUtils.isEmpty(registerDay)) {
            String today = format.format(new Date());
            PrefsUtils.getPrefs().edit().putString("REGISTERDAYTIME", today).commit();
        }
        WebView webView = AppInfo.webView;
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dayFormat.parse(today));
            long todayMillis = calendar.getTimeInMillis();
            calendar.setTime(dayFormat.parse(registerDay));
            // Both days are parsed at midnight and subtracted, and dividing by 86400000 ms per day
            // gives whole days: a difference of 172800000 ms yields 2.
            registerDays = Integer.parseInt(String.valueOf((todayMillis - calendar.getTimeInMillis()) / 86400000L));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only launches a day or more after the first one post the retention report, on a new
        // thread with the two timeouts given to HttpRequestTask; a failure while building the body
        // is only logged.
        if (registerDays > 0) {
            try {
                String body = "param=" + AttributionManager.encrypt(AttributionManager.buildRequestParams(this).toString())
                        + "&appCode=talrevia";
                RemainReportCallback requestCallback = new RemainReportCallback();
                new Thread(new HttpRequestTask(10000, 5000, requestCallback, "https://api.example/tracking/remain", body)).start();
            } catch (Exception e) {
                Log.d("wdc", "initConfigUrl=注册失败");
            }
        }
    }

    @Override
    public final void releaseResources() {
        CommentManager commentManager = CommentManager.getInstance(this);
        // getInstance is called first to get the object whose context is cleared, and then the
        // singleton reference is dropped so the held activity can be collected.
        CommentManager.instance = null;
        commentManager.appContext = null;
        // The pay config is cleared only if it still points to this activity, so a newer screen
        // that set itself in onResume is left in place.
        if (WechatPay.payConfig == this) {
            WechatPay.payConfig = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 1002, clicking the camera button again resumes the flow that asked for
        // camera access. Request 1000 is the PayVipActivity launch from onUserInfoResult.
        if (requestCode == 1002) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (tabLayout.cameraButton != null) {
                    tabLayout.cameraButton.performClick();
                }
            }
        } else if (requestCode == 1000) {
            refreshUserInfoDelayed();
            mainViewModel.userInfoUpdated.setValue(true);
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras default to 0, which leaves the current tab unchanged. For page 1 with a
        // positive tab, the tab goes to the fragment in the bundle, and the right label is
        // highlighted over the left.
        pageTarget = intent.getIntExtra("KEY_PAGE_TO", 0);
        pageTargetTab = intent.getIntExtra("KEY_PAGE_TO_TAB", 0);
        if (pageTarget == 1 && pageTargetTab > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_PAGE_TO_TAB", pageTargetTab);
            showTabFragment(1, bundle);
            tabLayout.highlightTab(tabLayout.rightLabel, tabLayout.leftLabel);
        }
    }



    @Override
    public final void initData() {
        tipManager = CountManager.getInstance();
        handler = new Handler(Looper.getMainLooper());

        // 适配状态栏，修改状态栏颜色和高度
        StatusBarUtils.setLightStatusBar(MainActivity.this);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(MainActivity.this);
        View statusBarView = binding.statusBarView;
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);

        // Replaces the handler created above with another on the same main looper;
        // refreshUserInfoDelayed posts to whichever one is current.
        handler = new Handler(getMainLooper());
        tabLayout = binding.tabLayout;
        tabLayout.setOnMainPageTabClickListener(this);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            private long lastBackPressTime; // 记录上次按返回的时间
            @Override
            public void handleOnBackPressed() {
                Log.d("devmeng", "devmeng_handleOnBackPressed");
                // While the camera runs, back notifies CallbackHub to stop and slides the panel
                // up, and the press does not count toward exit.
                if (cameraRunning) {
                    CallbackHub.getInstance().notifyStop();
                    tabLayout.slideUpPanel();
                    return;
                }
                // For example, a first press at t shows the toast and records t; a second press at
                // t+1500 ms finishes, while one at t+2500 ms shows the toast again and restarts
                // the window.
                long currentTime = System.currentTimeMillis();
                // 如果两次返回的时间间隔超过 2 秒，提示用户
                if (currentTime - lastBackPressTime > 2000) {
                    lastBackPressTime = currentTime;
                    runOnUiThread(() -> {
                        Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    });
                } else {
                    // 两次返回间隔不超过 2 秒则退出
                    finish();
                }
            }
        });


        // The provider is scoped to this activity, so the same WelnoTiaViewModel instance is handed
        // to the tab layout.
        mainViewModel = new ViewModelProvider(this, new ViewModelFactory()).get(WelnoTiaViewModel.class);
        // The observers are tied to this activity's lifecycle, so they stop receiving edit-mode
        // and delete-toggle changes once it is destroyed.
        mainViewModel.editMode.observe(this, new EditModeObserver(this));
        mainViewModel.deleteToggle.observe(this, new DeleteToggleObserver(this));
        tabLayout.setAiMainPageViewModel(mainViewModel);

        // Home is shown first; binding must already be set, because showTabFragment reads it.
        showTabFragment(0, null);


        // 设置模糊效果
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // 以窗口背景作为模糊底色
        Drawable windowBackground = decorView.getBackground();
        // The blur samples the content root, cleared areas are filled with the window background,
        // and 16 is the blur radius.
        BlurViewFacade blurConfig = binding.blurView.setupWith(rootView);
        blurConfig.setFrameClearDrawable(windowBackground);
        blurConfig.setBlurRadius(16f);


    }

    public final void showTabFragment(int index, Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();

        // Index 0 shows HomeFragment on grey. Any other index shows PersonalCenterFragment with
        // the given bundle as arguments, and that bundle may be null.
        if (index == 0) {
            binding.root.setBackgroundColor(getColor(R.color.backgroundGrey));
            showFragment(manager, HomeFragment.class, binding.fragmentContainer.getId());

        }else {
            binding.root.setBackgroundColor(getColor(R.color.back));
            showFragmentWithArgs(manager, PersonalCenterFragment.class, binding.fragmentContainer.getId(), savedInstanceState);
        }
    }

    // 每日签到领取积分，仅VIP用户参与
    public final void signForPoints() {
        UserReporter presenter = getPresenter();

        //非vip用户不参与签到
        if (!UserManage.isVip()) {
            AppLog.log("signGivePoints 非VIP不参与签到");
            return;
        }

        long signGivePointsTimeMillis = UserManage.getUserBean().signGivePointsTimeMillis;// 上次签到时间
        long currentTimeMillis = System.currentTimeMillis();                   // 当前时间

        // Days are compared as yyyyMMdd integers, and only equality matters. The same calendar day
        // gives interval 0 and returns; any other day goes on to sign, including a stored 0, which
        // formats to the epoch day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String formatCurrentDay = formatter.format(new Date(currentTimeMillis));
        String formatSignDay = formatter.format(new Date(signGivePointsTimeMillis));

        int currentDays = Integer.parseInt(formatCurrentDay);// 当前日期
        int signDays = Integer.parseInt(formatSignDay);      // 签到日期

        int interval = currentDays - signDays;

        if (interval == 0) {
            AppLog.log("signGivePoints 已签到不进行签到");
            return;
        }

        AppContextHolder.getCurrentActivity();
        String parameters = AttributionManager.getEncryptedParams();

        com.fentedex.baselib.net.ApiService dataService = DataService.Companion.getInstanceDebug();
        Observable apiObservable = dataService.signGivePoints("talrevia", parameters);
        // SignPointsCallback handles the response to the sign request; the stored sign time is not
        // updated in this method.
        presenter.subscribe(apiObservable, new SignPointsCallback());

    }


    public final void refreshUserInfoDelayed() {
        // The weak reference is resolved at once, so CommentManager gets this activity. The prompt
        // runs 300 ms later on handler, which must already exist from initData.
        WeakReference<MainActivity> weakRef = new WeakReference<>(this);
        CommentManager commentManager = CommentManager.getInstance(weakRef.get());
        handler.postDelayed(commentManager::showCommentPrompt, 300L);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission tip popup is dismissed for every request code before the camera result is
        // handled.
        if (tabLayout.permissionTips != null) {
            tabLayout.permissionTips.dismiss();
        }
        if (requestCode == 1003) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (tabLayout.cameraButton != null) {
                    tabLayout.cameraButton.performClick();
                }
            } else {
                // A camera denial is stored under STORE_CAMERA_PERMISSION_DENIED, while a grant
                // re-clicks the camera button as in the 1002 result path.
                PrefsUtils.getPrefs().edit().putBoolean("STORE_CAMERA_PERMISSION_DENIED", true).apply();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(getColor(R.color.backgroundColor));
        // Sets this activity as the pay config each time it resumes; releaseResources clears it
        // only if it is still this one.
        WechatPay.payConfig = new WeakReference<>(this).get();
    }

    @Override
    public final void onUserInfoResult(UserInfoEntity data, String msg, int errorCode, int result) {
        Log.d("devmeng", "onUserInfoResult 主页面用户信息接口回调 code = " + errorCode);
        // With errorCode 0 the method only shows msg in a popup when result is 1, then returns.
        // Any other code goes on to read data, report funnel events and choose between paywall and
        // refresh.
        if (errorCode == 0) {
            if (result == 1) {
                PopServiceUpdate popServiceUpdate = new PopServiceUpdate(MainActivity.this);
                popServiceUpdate.remindText.setText(msg);
                popServiceUpdate.showPopupWindow();
            }
            return;
        }
        int subOnOff = data.pUserAiBoxExpVO.subOnOff;
        boolean isVip = UserManage.isVip();
        int userPoints = UserManage.getUserBean().userPoints;

        // Every user who reaches this point gets these funnel events reported with 0.
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1681);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1683);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1688);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1698);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1696);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1694);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1692);
        tipManager.reportFunnelEvent(0, CountManager.drawingFunnelId);
        tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1867);
        tipManager.reportFunnelEvent(0, CountManager.brinoBexImgFunnelId);

        // A non-VIP user with zero or negative points gets extra funnel events and the payment
        // screen. isGuideEnter picks the fromGuide flag and the entrance tag, and request code
        // 1000 routes the return to onActivityResult.
        if (!isVip && userPoints <= 0) {

            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_2002);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1679);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1680);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1682);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1685);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1687);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1697);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1866);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1875);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1695);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1693);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1691);
            tipManager.reportFunnelEvent(0, CountManager.FUNNEL_ID_1689);

            if (isGuideEnter) {
                PayVipActivity.fromGuide = true;
                Intent intent = new Intent(MainActivity.this, PayVipActivity.class);
                UserManage.setFrontTag(PayEntrance.GUIDE_ENTER.fromType);

                startActivityForResult(intent, 1000);
            } else {
                PayVipActivity.fromGuide = false;
                Intent intent = new Intent(MainActivity.this, PayVipActivity.class);
                UserManage.setFrontTag(PayEntrance.NOT_FIRST_LOGIN_ENTER.fromType);
                startActivityForResult(intent, 1000);
            }
        } else {
            refreshUserInfoDelayed();

            // 当天未显示过时弹出停服提示
            if (UserManage.getUserBean().show_shut_down_tip && UserManage.getUserBean().show_service_shut_down_date != AppInfo.getTodayDate()) {
                UserManage.getUserBean().show_service_shut_down_date = AppInfo.getTodayDate();
                UserManage.saveUserBean();
                String shut_down_tip = UserManage.getUserBean().shut_down_tip;
                PopServiceUpdate popServiceUpdate = new PopServiceUpdate(MainActivity.this);
                popServiceUpdate.remindText.setText(shut_down_tip);
                popServiceUpdate.showPopupWindow();
            }

            // Signals observers of the shared view model that user info changed. The paywall path
            // sets the same flag only after returning with code 1000.
            mainViewModel.userInfoUpdated.setValue(true);
        }

    }

}
