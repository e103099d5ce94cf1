/*
 * Process-wide singleton that sends feedback, opens WeChat customer service, and navigates to
 * feature screens, the history tab and guide popups. The context field must be set before
 * submitFeedback or openWxCustomerService runs. A null appHost makes the history and guide methods
 * return early, and a non-null one is cast to IApplication. Screens are started from
 * AppContextHolder's current activity. The WeChat path reaches the UI thread through the context's
 * main executor and the main-looper handler.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.libaimuscle.LorveBexActivity;
import com.fentedex.libaipicenhance.MellaZoEnhanceActivity;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimgvideo.AiImgVideoActivity;
import com.fentedex.libmagicpaint.AiNorteMexActivity;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;
import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libpicredraw.MellaZoRedrawActivity;
import com.fentedex.libaipicsing.pop.PopCalnoVikGuide;
import com.fentedex.libpicdance.pop.PopChoicePicGuide;
import com.fentedex.onetapaicameraplus.IApplication;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.feature.AiFeature;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class CustomerServiceHelper {
    public AppHost appHost;
    /**
     * Bound to the main looper, so delayed tasks posted here run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;

    public CustomerServiceHelper() {}

    /**
     * Double-checked locking; because the instance field is volatile, a second thread never sees a
     * partly built object.
     */
    public static CustomerServiceHelper getInstance() {
        if (instance == null) {
            synchronized (CustomerServiceHelper.class) {
                if (instance == null) {
                    instance = new CustomerServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Empty marker type; every user of the stored host casts it to IApplication, so the stored
     * object must implement that.
     */
    public interface AppHost{}


    public static volatile CustomerServiceHelper instance;

    /*
     * 提交反馈
     */
    public final void submitFeedback() {
        // The request carries the encrypted common info from the context as "param". It is sent
        // asynchronously, and FeedbackCallback handles the response on OkHttp's callback thread.
        String param = AttributionManager.encryptCommonInfo(context);

        Request request = new Request.Builder().post(
                new FormBody.Builder().add("appCode", "talrevia")
                        .add("param", param).build())
                .url("https://app.example/talrevia/auditintofeedback")
                .build();

        OkHttpClient okHttpClient = DataService.getOkHttpClient();
        okHttpClient.newCall(request).enqueue(new CustomerServiceHelper$FeedbackCallback());
    }

    /*
     * 打开微信客服
     */
    public final void openWxCustomerService() {
        // Without WeChat, only a main-thread action is posted, and no customer-service request is
        // built.
        if (!AppInfo.isWeChatInstalled(CustomerServiceHelper.this.context)) {
            ContextCompat.getMainExecutor(CustomerServiceHelper.this.context).execute(new androidx.activity.FileDownloadAndUiActions(8, this));
            return;
        }
        // Posted before the version check, so this action runs even when the installed WeChat is
        // too old for the request to be sent.
        ContextCompat.getMainExecutor(CustomerServiceHelper.this.context).execute(new androidx.activity.CameraCaptureAndMiscActions(10, this));
        final IWXAPI api = WXAPIFactory.createWXAPI(CustomerServiceHelper.this.context,
                "YOUR_WX_APP_ID");
        // The installed WeChat must support the open customer service request
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECOM_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            // A non-empty per-user kfLink replaces the default url on every channel; the channel
            // check below only adds a toast.
            if (!TextUtils.isEmpty(UserManage.getUserBean().kfLink)) {
                boolean isMoYing = AppInfo.getChannel().equals("moying");
                if (isMoYing) {
                    AppContextHolder.getCurrentActivity().runOnUiThread(new ServiceConfigTask());
                }
                req.url = UserManage.getUserBean().kfLink;
            }
            // Once the audit has passed, a task is scheduled on the main handler 5 seconds after
            // the request is sent.
            if (PrefsUtils.isAuditPassed()) {
                AppLog.debug("jdoe 准备发送阿里告警提醒打开客服");
                handler.postDelayed(new androidx.activity.VideoScanAndMiscActions(13, this), 5000L);
            }
            AppContextHolder.getCurrentActivity();
            // The event is logged before sendReq, so it is recorded whether or not WeChat accepts
            // the request.
            UserManage.logEvent("goWxKf");
            api.sendReq(req);
        }
    }

    /*
     * 跳转到历史记录页面
     */
    public final void openHistoryPage(int generageFeature) {
        if (CustomerServiceHelper.this.appHost == null) {
            return;    
        }
        AppLog.info("跳转到历史记录页面 page = " + AiFeature.getNameById(generageFeature));
        CustomerServiceHelper.AppHost appHost = CustomerServiceHelper.this.appHost;
        
        ((IApplication)appHost).getClass();
        boolean isGuideEntered = MainActivity.isGuideEnter;
        
        Activity activity = AppContextHolder.getCurrentActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        // The extras give MainActivity page index 1 and the feature id as the tab to select.
        intent.putExtra("KEY_PAGE_TO", 1);
        intent.putExtra("KEY_PAGE_TO_TAB", generageFeature);
        activity.startActivity(intent);
    }

    /*
     * 打开功能页面
     */
    public final void route(int featureId) {
        // Opens the feature's first screen, as the home page's own entries do. The passport tab
        // without loaded data opens the magic paint screen of the same module; other ids do nothing.
        Activity activity = AppContextHolder.getCurrentActivity();
        if (featureId == AiFeature.AI_IMG_VIDEO.id) {
            activity.startActivity(new Intent(activity, AiImgVideoActivity.class));
        } else if (featureId == AiFeature.AI_PIC_REDRAW.id) {
            MellaZoRedrawActivity.start(activity, null);
        } else if (featureId == AiFeature.AI_PIC_ENHANCE.id) {
            activity.startActivity(new Intent(activity, MellaZoEnhanceActivity.class));
        } else if (featureId == AiFeature.AI_MAGIC_PAINT.id || featureId == AiFeature.AI_PASSPORT_PIC.id) {
            // The magic paint and passport ids open the same screen, through a static starter that
            // takes no activity.
            AiNorteMexActivity.start();
        } else if (featureId == AiFeature.AI_MUSCLE.id) {
            activity.startActivity(new Intent(activity, LorveBexActivity.class));
        } else if (featureId == AiFeature.AI_DRAWING.id) {
            activity.startActivity(new Intent(activity, WelnoTiaPicActivity.class));
        } else if (featureId == AiFeature.AI_PIC_DANCE.id) {
            activity.startActivity(new Intent(activity, CalleDorMakeActivity.class));
        } else if (featureId == AiFeature.AI_PIC_SING.id) {
            activity.startActivity(new Intent(activity, CalnoVikMakeActivity.class));
        } else if (featureId == AiFeature.AI_IMG_DRAW_IMG.id) {
            activity.startActivity(new Intent(activity, AiMpBrinoBexActivity.class));
        }
    }

    /*
     * 展示选择图片弹窗
     */
    public final void showChoicePicGuide() {
        AppHost appHost = CustomerServiceHelper.this.appHost;
        // Casting null does not throw, so the cast can come before the null check that guards the
        // actual use.
        IApplication application = (IApplication) appHost;
        if (CustomerServiceHelper.this.appHost == null) {
            return;    
        }
        application.getClass();
        
        // The popup is reduced to a single acknowledge button, and its don't-remind option is
        // hidden.
        PopChoicePicGuide pop = new PopChoicePicGuide(application);
        pop.textBtn.setText("我知道了");
        pop.notRemindGroup.setVisibility(View.GONE);
        pop.showPopupWindow();
    }

    /*
     * 展示唱歌弹窗引导
     */
    public final void showCalnoVikGuide() {
        AppHost appHost = CustomerServiceHelper.this.appHost;
        IApplication application = (IApplication) appHost;
        if (CustomerServiceHelper.this.appHost == null) {
            return;    
        }
        application.getClass();
        
        // Same trimming as the picture guide: one acknowledge button, with the don't-remind group
        // hidden.
        PopCalnoVikGuide pop = new PopCalnoVikGuide(application);
        pop.startUploadText.setText("我知道了");
        pop.notRemindGroup.setVisibility(View.GONE);
        pop.showPopupWindow();
    }

}
