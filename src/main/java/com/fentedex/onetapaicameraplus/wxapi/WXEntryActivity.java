/*
 * Receives WeChat login callbacks. The launching intent, and any later intent sent to the running
 * instance, is handed to the shared WeChatHelper.wxApi, which then calls onReq or onResp. A
 * successful authorization passes its code to WeChatHelper.authCodeReceiver, and a failed one
 * shows a toast. The activity finishes after every response.
 */
package com.fentedex.onetapaicameraplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fentedex.onetapaicameraplus.utils.WeChatHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // If handleIntent throws, for example because wxApi has not been created yet, the activity
        // closes at once.
        try {
            WeChatHelper.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    @Override

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent.
        setIntent(intent);
        WeChatHelper.wxApi.handleIntent(intent, this);

    }


    /**
     * Requests are ignored, and the activity is not finished here.
     */
    @Override
    public void onReq(BaseReq req) {

    }


    @Override

    public void onResp(BaseResp resp) {

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

            // A COMMAND_SENDAUTH response is a SendAuth.Resp, which carries the authorization
            // code.
            SendAuth.Resp response = (SendAuth.Resp) resp;

            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                //请求token值
                String code = response.code;
                Log.d("wdc", "requestAccessToken_code received");
                // Only the fact that a code arrived is logged, not its value.
                WeChatHelper.authCodeReceiver.setValue(code);

            } else {
                Toast.makeText(this, "微信登录失败", Toast.LENGTH_SHORT).show();
            }

        }

        // This runs for every response type, not only login responses.
        finish();

    }

}
