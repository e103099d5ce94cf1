package com.fentedex.onetapaicameraplus.utils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login state shared by the login screens and WXEntryActivity: the API handle and the
 * authorization code that WXEntryActivity receives.
 */
public final class WeChatHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI wxApi;

    /**
     * Carries the authorization code from WXEntryActivity to the open login screen.
     */
    public static final MutableLiveData<String> authCodeReceiver = new MutableLiveData<>();

    public static void register(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            wxApi.registerApp(APP_ID);
        }
    }
}
