/*
 * Runs the startup screen: a user who has not agreed sees the protocol popup, while one who has
 * agreed marks the guide finished and reports attribution. OAID polling begins in
 * startOaidPolling. pollHandler then ticks about every 100 ms, adding each tick's delay to
 * waitTime, until the application flags itself initialized or 3000 ms pass; either way it calls
 * navigateNext(true). navigateNext may fetch the risk-word list and then routes to login, the
 * guide or the main screen, and a login result re-enters it with false.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopProtocol;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.IApplication;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import app.activity.listeners.PollTickRunnable;
import app.activity.listeners.OaidSuccessRunnable;
import app.activity.listeners.OaidTimeoutRunnable;
import app.activity.listeners.OppoAiaCallback;
import app.picture.list.UserReporter;
import common.ViewFinder;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import contracts.PickImageContract;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseBindActivity<UserReporter> implements PopProtocol.ProtocolListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Its result callback resumes routing with navigateNext(false), so the risk-word request is
     * not sent again after login.
     */
    public androidx.activity.result.ActivityResultLauncher loginLauncher;

    public Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with this what code are poll ticks; startOaidPolling and the re-post
            // below both use it, with the send time as obj.
            if (msg.what == 12251724) {
                runOnUiThread(new PollTickRunnable());
                long now = System.currentTimeMillis();
                long sentTime = 0L;
                try {
                    // obj holds a Long, so this round trip through a double and a zero-decimal
                    // format gives back the same millisecond value. If parsing throws, sentTime
                    // stays 0, and now minus 0 alone exceeds 3000, so polling ends at once on the
                    // timeout path.
                    sentTime = Long.parseLong(new DecimalFormat("0").format(Double.parseDouble(msg.obj.toString())));
                } catch (Exception e) {
                    // 解析失败时按 0 计
                }
                // waitTime sums the real delay of each tick rather than counting ticks: with ticks
                // about 100 ms apart it reaches 3000 after roughly 30 of them.
                waitTime += now - sentTime;
                if (IApplication.isInitialized) {
                    runOnUiThread(new OaidSuccessRunnable());
                    AppLog.debug("zyx oaid获取成功用时=" + waitTime);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("isSuccess", "1");
                    map.put("useTime", String.valueOf(waitTime));
                    UserManage.sendInitOaidLog(map);
                    // Both exit paths reset waitTime so a later poll starts counting from zero.
                    waitTime = 0;
                    navigateNext(true);
                    return;
                }
                // This check comes after the success test, so an init that lands on the same tick
                // that crosses 3000 ms is still logged as a success.
                if (waitTime >= 3000) {
                    runOnUiThread(new OaidTimeoutRunnable());
                    AppLog.debug("zyx oaid获取超时用时=" + waitTime);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("isSuccess", "0");
                    map.put("useTime", String.valueOf(waitTime));
                    UserManage.sendInitOaidLog(map);
                    waitTime = 0;
                    navigateNext(true);
                    return;
                }
                AppLog.debug("zyx oaid等待获取用时=" + waitTime);
                // The new message carries the current time so the next tick measures only the
                // delay since this one.
                Message message = new Message();
                message.what = 12251724;
                message.obj = Long.parseLong(String.valueOf(System.currentTimeMillis()));
                pollHandler.sendMessageDelayed(message, 100);
            }
        }
    };

    public long waitTime = 0;

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        oaidHelper = CountManager.getInstance();
        // registerForActivityResult must be called before the activity is started, so registration
        // happens here in setup rather than in navigateNext, where the launcher is used.
        loginLauncher = registerForActivityResult(new PickImageContract(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                ActivityResult ac = (ActivityResult) result;
                AppLog.debug("zyx to_login_launcher");
                navigateNext(false);
            }
        });
        // Without a stored agreement only the popup is shown here; its listener is this activity.
        if (!PrefsUtils.getPrefs().getBoolean("protocol_agree", false)) {
            PopProtocol popProtocol = new PopProtocol(this);
            popProtocol.listener = this;
            popProtocol.showPopupWindow();
        } else {
            ViewFinder.setup(this, this);
            // 没走完引导页的用户在此埋点
            if (!UserManage.getUserBean().hadGuideFinish) {
                UserManage.logEventWithParam("fake_guide", "&msg=app_exit_guide");
            }
            UserManage.getUserBean().hadGuideFinish = true;
            UserManage.saveUserBean();
            //请求oppo归因接口
            reportOppoAia();
        }
    }

    public static void startOaidPolling(SplashActivity target) {

        // If initialization has already finished, no polling happens and routing starts
        // immediately.
        if (IApplication.isInitialized) {
            AppLog.debug("zyx oaid获取结束");
            target.navigateNext(true);
            return;
        }
        AppLog.debug("zyx oaid获取中_" + SystemClock.elapsedRealtime());
        Message message = new Message();
        message.what = 12251724;
        message.obj = Long.parseLong(String.valueOf(System.currentTimeMillis()));
        target.pollHandler.sendMessageDelayed(message, 100);
    }

    /**
     * Called by PopProtocol once the user agrees: starts the same OAID polling that the agreed
     * path reaches through reportOppoAia.
     */
    public final void onProtocolAgreed() {
        startOaidPolling(this);
    }

    public CountManager oaidHelper;

    public final void navigateNext(boolean isOaidActive) {

        // Within this class only the OAID poll passes true; the login-result path passes false and
        // skips the request.
        if (isOaidActive) {
            AppLog.debug("devlan 执行 获取豆包违规词 接口");
            Request request = new Request.Builder()
                    .url("https://app.backend.example/papp/ai_video/query_risk_words")
                    .get()
                    .build();
            // The request is queued asynchronously, so the routing below does not wait for its
            // response.
            DataService.getOkHttpClient().newCall(request).enqueue(new ViewFinder());
        }

        if (UserManage.isRegistered()) {
            // Routing order: users for whom isVChannelPureUser is true go to login while this
            // screen stays open for the result. Non-VIP, logged-out users for whom isVivoChannel
            // is true and need_login_back_guide is set go to the guide. Other registered users go
            // to the main screen, and unregistered users go to the guide.
            if (UserManage.isVChannelPureUser()) {
                Intent intent = new Intent(this, LoginFirstActivity.class);
                loginLauncher.launch(intent);
                return;
            } else if (UserManage.isVivoChannel() && !UserManage.isVip() && UserManage.isLoggedOut() && UserManage.getUserBean().need_login_back_guide) {
                // 登录后需回到引导页
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {
                MainActivity.isGuideEnter = false;
                startActivity(new Intent(this, MainActivity.class));
                finish();
                finish();
            }
        } else {
            AppLog.debug("zyx to_GuideActivity");
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }

    @Override
    public final void releaseResources() {
        // Clears the static CountManager instance field and stops the polling ticks when this
        // screen releases its resources.
        CountManager.instance = null;
        pollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131558489, null, false);
        // Only one child is required here, no binding is kept, and the inflated view itself is
        // returned as the root.
        if ((ImageView) views.ViewFinder.findChildViewById(2131363044, view) == null) {
            String resourceName = view.getResources().getResourceName(2131363044);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (ConstraintLayout) view;
    }

    /**
     * 上报 OppoAIA 接口
     */
    public final void reportOppoAia() {
        AppLog.debug("devlan 执行 oppoAIA 接口");
        AppStateHelpers.adType = 0;

        Request request = new Request.Builder()
                .url("https://callback.backend.example/service/oppoaia")
                .post(RequestBody.create("", MediaType.parse("application/json")))
                .build();
        DataService.getOkHttpClientDefineDuration(5000L).newCall(request).enqueue(new OppoAiaCallback(this));
    }
}
