package com.fentedex.onetapaicameraplus.utils;

import android.content.Context;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtils;

/**
 * WeChat login state shared by the login screens and WXEntryActivity: the API handle and the
 * authorization code that WXEntryActivity receives.
 */
public final class WeChatHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI wxApi;

    /**
     * Carries the authorization code from WXEntryActivity to the open login screen. A code is
     * handed on once: a login screen that starts observing later doesn't get an old code again.
     */
    public static final MutableLiveData<String> authCodeReceiver = new MutableLiveData<String>() {
        private boolean pending;

        @Override
        public void setValue(String value) {
            pending = true;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super String> observer) {
            super.observe(owner, code -> {
                if (pending) {
                    pending = false;
                    observer.onChanged(code);
                }
            });
        }
    };

    public static void register(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            wxApi.registerApp(APP_ID);
        }
    }

    /**
     * Asks WeChat for a sign-in code; without the WeChat app no request is sent.
     */
    public static void requestLogin() {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "talrevia";
        wxApi.sendReq(req);
    }
}
