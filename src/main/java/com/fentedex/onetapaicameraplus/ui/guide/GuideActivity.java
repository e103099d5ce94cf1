/*
 * Runs the first guide screen after startup. A returning user with need_login_back_guide set goes
 * straight to playGuideAnimation. Otherwise initView sends an encrypted attribution request on a
 * background thread, and success, failure, or any exception while building the request all end in
 * playGuideAnimation. That method either sends isVChannelPureUser users to login, flagging them to
 * come back here, or reveals the guide views and fades the robot in. A handler message with what
 * 3041909 moves on to SecondGuideActivity, and the back key is blocked throughout.
 */
package com.fentedex.onetapaicameraplus.ui.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.net.URLEncoder;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.DeviceIdUtils2;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

import app.guide.AttributionInitCallback;
import app.picture.list.UserReporter;
import contracts.PickImageContract;
import http.HttpRequestTask;
import views.ViewFinder;

/**
 * app启动引导页
 */
public class GuideActivity extends BaseBindActivity<UserReporter> implements Contact.UserInfoDataView {

    public static final int DEFAULT_CODE = 0;
    /**
     * Supplies the funnel ids for the attribution form; oaidHelper, taken from the same
     * getInstance, reports funnel events.
     */
    public CountManager attributionHelper;
    public CountManager oaidHelper;

    /**
     * It runs on the main looper, so the switch to the next screen happens on the UI thread no
     * matter who sends 3041909.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3041909) {
                GuideActivity.this.startActivity(new Intent(GuideActivity.this, SecondGuideActivity.class));
                GuideActivity.this.finish();
            }
        }
    };

    public com.google.android.material.datepicker.ActivityGuideBinding binding;
    public androidx.activity.result.ActivityResultLauncher loginLauncher;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
        // playGuideAnimation reads oaidHelper, loginLauncher and binding, so this early path needs
        // initData and createContentView to have run before initView.
        if (UserManage.isRegistered() && UserManage.getUserBean().need_login_back_guide) {
            // 登录后回到引导页时直接展示引导
            Log.d("zyx", "step1");
            playGuideAnimation();
            return;
        }

        try {
            // Any failure from here on, including encryption or URLEncoder throwing, lands in the
            // catch and still shows the guide.
            String originText = AttributionManager.buildRequestParams(this).toString();
            String encryptedParams = AttributionManager.encrypt(originText);
            attributionHelper = CountManager.getInstance();
            // Form string, for example
            // "param=<encrypted>&appCode=talrevia&localtestid=0&countIds=<ids>".
            String param = "param=" + encryptedParams + "&appCode=talrevia&localtestid=0&countIds=" + attributionHelper.getFunnelIds();
            // Only brand and model are URL-encoded as UTF-8; the user code, channel, version, OAID
            // and MAC values are appended as they are.
            String url = "?userCode=" + UserManage.getUserCode("/service/attributioninit") + "&channel=" + AppInfo.getChannel()
                    + "&versioncode=" + AppInfo.getVersionCode() + "&oaidmd5=" + DeviceIdUtils2.getCachedOaid(this) + "&oaid2=" + PrefsUtils.getXinTongYuanOaid() + "&macmd5=" + DeviceIdUtils2.getMacAddress(this)
                    + "&brand=" + URLEncoder.encode(AppInfo.getPhoneBrandOrModel(1), "UTF-8") + "&model=" + URLEncoder.encode(AppInfo.getPhoneBrandOrModel(2), "UTF-8") + "&acode=talrevia";
            String url2 = "https://callback.backend.example/service/attributioninit" + url;
            AttributionInitCallback attributionInitCallback = new AttributionInitCallback(this);
            // The request runs on its own thread, so initView returns without waiting; the
            // attribution callback is given this activity.
            new Thread(new HttpRequestTask(10 * 1000, 5 * 1000, attributionInitCallback, url2, param)).start();
        } catch (Exception e) {
            AppLog.error("注册接口 catch 异常：" + e.getMessage());
            hideLoading();
            playGuideAnimation();
        }
    }

    @Override
    public final View createContentView() {
        // id follows each lookup, so the exception names the first of the seven required views
        // that is missing; all seven must exist before the binding is built.
        View view = getLayoutInflater().inflate(2131558467, null, false);
        int id = 2131361829;
        AiBoxPrinterEditText printerText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361829, view);
        if (printerText != null) {
            id = 2131362111;
            ConstraintLayout guideLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362111, view);
            if (guideLayout != null) {
                id = 2131362152;
                CardView cardView = (CardView) ViewFinder.findChildViewById(2131362152, view);
                if (cardView != null) {
                    id = 2131362391;
                    AiRobotImageView robotView = (AiRobotImageView) ViewFinder.findChildViewById(2131362391, view);
                    if (robotView != null) {
                        id = 2131362423;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362423, view);
                        if (imageView != null) {
                            id = 2131362667;
                            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                            if (lottieView != null) {
                                id = 2131363044;
                                ImageView bottomImage = (ImageView) ViewFinder.findChildViewById(2131363044, view);
                                if (bottomImage != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new com.google.android.material.datepicker.ActivityGuideBinding(root, printerText, guideLayout, cardView,
                                            robotView, imageView, lottieView, bottomImage);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void releaseResources() {
        // Drops the printer handler's pending messages so printing stops on release; binding is
        // always set, since createContentView either builds it or throws.
        binding.printerText3.printHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void initData() {
        getWindow().setNavigationBarColor(getColor(R.color.home_light_gray));
        oaidHelper = CountManager.getInstance();
        // Registered during setup because registerForActivityResult must precede the activity
        // starting; returning from login, whatever the result, replays playGuideAnimation.
        loginLauncher = registerForActivityResult(new PickImageContract(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                ActivityResult ac = (ActivityResult) result;
                Log.d("zyx", "to_login_launcher");
                playGuideAnimation();
            }
        });
        getOnBackPressedDispatcher().addCallback(new BlockBackCallback());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * The attribution request succeeded: the guide is shown.
     */
    public final void onTaskComplete() {
        hideLoading();
        playGuideAnimation();
    }

    /**
     * The attribution request failed; as when building it fails, the guide is shown anyway so
     * startup can continue.
     */
    public final void onTaskFailed(int errorCode, String message) {
        AppLog.error("注册接口失败：" + errorCode + "_" + message);
        hideLoading();
        playGuideAnimation();
    }

    public final void playGuideAnimation() {
        // The funnel event is reported on every call, including the replay after returning from
        // login.
        oaidHelper.reportFunnelEvent(0, CountManager.FUNNEL_ID_1678);
        // 需要先登录
        if (UserManage.isVChannelPureUser()) {
            Intent intent = new Intent(this, LoginFirstActivity.class);
            loginLauncher.launch(intent);
            UserManage.getUserBean().need_login_back_guide = true;
            UserManage.saveUserBean();
        } else {
            binding.cardView.setVisibility(View.GONE);
            binding.guideLayout.setVisibility(View.VISIBLE);
            UserManage.getUserBean().need_login_back_guide = false;
            UserManage.saveUserBean();
            binding.lottieAnimationView.setVisibility(View.VISIBLE);
            // Posted 500 ms later on the main handler, after the Lottie view is shown, while the
            // robot fades from transparent to opaque over 1000 ms.
            handler.postDelayed(new androidx.activity.PictureScanAndUiActions(24, this), 500);
            binding.robotView.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            binding.robotView.startAnimation(animation);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public final void onUserInfoResult(UserInfoEntity userInfo, String errMsg, int code, int type) {
        // Posted to the main-looper handler before touching views; only users for whom
        // isVivoChannel is true get the guide replayed, and for the rest nothing changes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("zyx", "onUserInfoResult");
                if (UserManage.isVivoChannel()) {
                    playGuideAnimation();
                }
            }
        });
    }
}
