/*
 * Collects the common device and user fields as JSON, encrypts their text for requests, and sends
 * the attribution report. startAttribution builds the fields with the app context, puts
 * identifiers in the URL, and runs HttpRequestTask on a new thread. AttributionResultCallback then
 * passes the server's result to UserManage.reportAttribution and posts onComplete of the listener
 * held at that moment to the main thread.
 */
package com.fentedex.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.feature.ReportType;
import app.network.HttpResponseCallback;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.ApiConstant;

import http.HttpRequestTask;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 归因与公共请求参数：收集设备和用户的公共信息，加密后作为 param / acsparam 发给服务端；
 * 发起归因上报，成功后通知 listener。
 * 加密为 AES/ECB/PKCS5Padding（密钥 KEY），结果用 URL 安全的 Base64 编码，不换行。
 */
public final class AttributionManager {

    /**
     * Its UTF-8 bytes serve directly as the AES key, so encrypt and decrypt agree only while both
     * use this value and its byte length stays a valid AES key size.
     */
    public static final String KEY = "talreviaAcsParam";

    /**
     * 归因成功后回调。只有一个槽位，后设置的会替换先设置的；调用后不会自动清空。
     */
    public static AttributionListener listener;

    public interface AttributionListener {
        void onComplete();
    }

    /**
     * 收集公共参数。任何一项取值失败只记录日志，已取得的项照常返回。
     */
    public static JSONObject buildRequestParams(Context context) {
        // Fields are put in order inside one try, so a getter that throws drops every field after
        // it, while the earlier ones stay.
        JSONObject params = new JSONObject();
        try {
            params.put("userCode", UserManage.getUserCode("acsparam"));
            params.put("appCode", "talrevia");
            params.put("channel", AppInfo.getChannel());
            params.put("versionCode", AppInfo.getVersionCode());
            params.put("versionName", AppInfo.getVersionName(context));
            params.put("brand", AppInfo.getPhoneBrandOrModel(1));
            params.put("model", AppInfo.getPhoneBrandOrModel(2));
            params.put("androidVersion", AppInfo.getAndroidVersion());
            params.put("androidId", DeviceIdUtils2.getAndroidId(context));
            params.put("oaid", DeviceIdUtils2.getCachedOaid(context));
            params.put("packageName", context.getPackageName());
            params.put("timespan", System.currentTimeMillis());
        } catch (Exception e) {
            AppLog.error("buildRequestParams error: " + e.getMessage());
        }
        return params;
    }

    /**
     * 加密失败返回 null
     */
    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // URL_SAFE writes - and _ instead of + and /, and NO_WRAP adds no line breaks, so the
            // text fits in a query string; decrypt must decode with the same flags.
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            AppLog.error("encrypt error: " + e.getMessage());
            return null;
        }
    }

    /**
     * encrypt 的逆过程；内容为空或无法解密时返回 null
     */
    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Text that is not valid Base64, or whose padding fails to check out after decryption,
            // throws here and so yields null.
            byte[] bytes = cipher.doFinal(Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppLog.error("decrypt error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 用给定的 context 收集公共参数并加密
     */
    public static String encryptCommonInfo(Context context) {
        return encrypt(buildRequestParams(context).toString());
    }

    /**
     * 用应用 context 收集公共参数并加密
     */
    public static String getEncryptedParams() {
        return encryptCommonInfo(AppContextHolder.getInstance().app);
    }

    /**
     * 在新线程上发送归因请求。成功时保存服务端返回的归因结果，并在主线程通知 listener；
     * 失败只上报，不重试。
     */
    public static void startAttribution(ReportType type) {
        Context context = AppContextHolder.getInstance().app;
        // The encrypted fields travel in the param string, while user code, channel, version and
        // report type go in plain form in the URL.
        String param = "param=" + encryptCommonInfo(context) + "&appCode=talrevia";
        String url = ApiConstant.REGISTER_BASE_URL + ApiConstant.REGISTER + "?userCode=" + UserManage.getUserCode(ApiConstant.REGISTER)
                + "&channel=" + AppInfo.getChannel() + "&versioncode=" + AppInfo.getVersionCode()
                + "&reportType=" + type.name() + "&acode=talrevia";
        AppLog.debug("startAttribution type = " + type);
        new Thread(new HttpRequestTask(10 * 1000, 5 * 1000, new AttributionResultCallback(), url, param)).start();
    }

    public static final class AttributionResultCallback implements HttpResponseCallback {

        @Override
        public void onAttributionFailed(int errorCode, String message) {
            // Transport failures carry the task's error code; a code other than 1 from the server
            // is reported with &code=0 below.
            UserManage.reportRequestError("attributioninit", message, "&code=" + errorCode);
        }

        @Override
        public void onConfigLoaded(String response) {
            try {
                JSONObject json = new JSONObject(response);
                // getString throws if code, msg or result is absent, which sends such a reply to
                // the catch. It also turns a number into text, so code 1 and "1" both pass.
                String code = json.getString("code");
                String msg = json.getString("msg");
                String result = json.getString("result");
                if (!"1".equals(code)) {
                    UserManage.reportRequestError("attributioninit", msg, "&code=0");
                    return;
                }
                UserManage.reportAttribution(result);
                // The listener is read once into a local so the posted call uses the listener set
                // now, even if the static field changes before the main thread runs it.
                final AttributionListener current = listener;
                if (current != null) {
                    new Handler(Looper.getMainLooper()).post(current::onComplete);
                }
            } catch (Exception e) {
                UserManage.reportRequestError("attributioninit", e.getMessage(), "&error=try");
            }
        }
    }
}
