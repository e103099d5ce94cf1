/*
 * Keeps one cached UserBean per process, loaded lazily from preferences by getUserBean and written
 * back whole by saveUserBean after each change. Feature limits, use counts, agreement links and
 * channel-based display rules are built on top of it. The setters go through getUserBean first,
 * since saveUserBean does nothing while the cache is still null. Most reporting methods build a
 * query string or form and enqueue it on the OkHttpClient from DataService, so responses arrive on
 * OkHttp's callback threads. logEventWithParam and sendInitOaidLog get the user code through
 * getUserCode, which may derive and persist it on first use.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppStateHelpers;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.AuditWay;
import com.fentedex.baselib.entities.CollectInfo;
import com.fentedex.baselib.entities.calnovik.CalnoVikSelfMode;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionCallback;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.DeviceIdUtils2;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.PrefsUtils;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.AiFeature;
import app.picture.callback.DismissListener;
import app.picture.callback.LoginListener;
import app.picture.callback.PositionListener;
import app.picture.callback.RetryListener;

import converter.DataConverter;
import json.GsonHelper;
import json.JsonObjectWrapper;
import json.JsonParser;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共工具类，一些公用函数存放
 */
public final class UserManage {

    /**
     * The single in-memory UserBean, null until getUserBean first runs. The setters below change
     * this object and then persist all of it, so fields a setter does not touch are saved again
     * too.
     */
    public static UserBean cachedUser;
    public static DismissListener onAuditCallback;
    public static LoginListener onLoginCallback;
    public static boolean refreshEnabled = true;
    // The photo dance picker shows its guide popup first while this is set.
    public static boolean showPicGuide = true;
    public static PositionListener onPayCallback;
    public static RetryListener onShareCallback;


    static {
        new ArrayList<>();
        new ArrayList<>();
    }


    /**
     * Like the other setters, this reads the bean through getUserBean so it is loaded before the
     * write, then persists at once.
     */
    public static void setSelectFigureId(int selectFigureId) {
        UserManage.getUserBean().selectFigureId = selectFigureId;
        saveUserBean();
    }

    public static void setSelectedFigureImgUrl(String selectedFigureImgUrl) {
        UserManage.getUserBean().selectedFigureImgUrl = selectedFigureImgUrl;
        saveUserBean();
    }

    /**
     * Sends nothing unless reportState is 1. reportState is set from the reportStatus field in
     * reportAttribution; before that it keeps whatever the stored bean held.
     */
    public static void reportBehavior(final int eventId) {
        int frontTag = UserManage.getUserBean().frontTag;
        boolean isAllow = UserManage.getUserBean().reportState == 1;//true可以上报
        AppLog.debug("devlog" + " 是否可以上报 -> " + isAllow);
        if (!isAllow) return;
        AppContextHolder.getInstance();
        String androidId = UserManage.getUserCode("behaviorReport");

        long regMillis = PrefsUtils.getRegisterTimeMillis();
        // The register time becomes eight digits, year then month then day, in the default time
        // zone; the locale only affects formatting symbols.
        String createTime = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(regMillis));
        int dramaId = 0;
        String postUrl = "https://callback.appservice.example" + "/service/paybehavelog";
        OkHttpClient client = DataService.getOkHttpClient();

        // fromType carries the tag saved by setFrontTag. sort is milliseconds since boot from
        // elapsedRealtime, so it grows between calls within one boot but restarts after a reboot.
        // dramaID is always 0 here.
        FormBody body = new FormBody.Builder()
                .add("userCode", androidId)
                .add("appCode", "talrevia")
                .add("regShortDate", createTime)
                .add("fromType", String.valueOf(frontTag))
                .add("eventID", String.valueOf(eventId))
                .add("dramaID", String.valueOf(dramaId))
                .add("sort", String.valueOf(SystemClock.elapsedRealtime()))
                .add("versionCode", String.valueOf(AppInfo.getVersionCode()))
                .build();

        Request request = new Request.Builder().post(body).url(postUrl).build();
        // The response is handled asynchronously by BehaviorReportCallback, which is given the
        // same tag and event id.
        client.newCall(request).enqueue(new BehaviorReportCallback(frontTag, eventId));
    }

    /**
     * Returns how many free uses a tab allows, with -1 for VIP users. For non-VIP users, tab 32
     * allows 3 on the moying channel and 10 elsewhere, the listed AI features and tabs 33 and 36
     * allow 0, and any other tab allows 1. For example, a non-VIP asking for tab 50 gets 1.
     */
    public static int getFuncLimit(int pageTabId) {
        boolean isVip = isVip();
        int useCount;
        if (pageTabId == 32) {
            useCount = isVip ? -1 : (getUmChannel().equals("moying") ? 3 : 10);
        } else if (pageTabId == 34) {
            // Tabs 34 and 35 take the drawing feature's limit, matching how recordFuncUse and
            // getFuncUseCount count them under the drawing id.
            useCount = getFuncLimit(AiFeature.AI_DRAWING.id);
        } else if (pageTabId == 35) {
            useCount = getFuncLimit(AiFeature.AI_DRAWING.id);
        } else if (pageTabId == AiFeature.AI_IMG_VIDEO.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_PIC_REDRAW.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_MUSCLE.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_MAGIC_PAINT.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_PIC_ENHANCE.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == 33 || pageTabId == 36) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_IMG_DRAW_IMG.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_PIC_DANCE.id) {
            useCount = isVip ? -1 : 0;
        } else if (pageTabId == AiFeature.AI_PIC_SING.id) {
            useCount = isVip ? -1 : 0;
        } else {
            useCount = isVip ? -1 : 1;
        }

        return useCount;
    }

        /**
         * 获取用户标识
         *
         * @return 用户标识
         */
        public static String getUserCode(String way) {
            // Stops at the first non-empty value: first the bean's userCode, then the user_code
            // preference copied into the bean, then a code built from OAID, IMEI, Android id and
            // MAC. The way argument is only logged. Because the result is stored in the bean,
            // later calls return it at the first step. reportAttribution replaces it with the
            // server's acs_userid.
            AppLog.debug("dbg getAppUserCode_way=" + way);
            String userCode = UserManage.getUserBean().userCode;
            if (!TextUtils.isEmpty(userCode)) {
                return userCode;
            }
            userCode = PrefsUtils.getPrefs().getString("user_code", "");
            if (!TextUtils.isEmpty(userCode)) {
                UserManage.getUserBean().userCode = userCode;
                UserManage.saveUserBean();
                return userCode;
            }
            Application context = AppContextHolder.context;
            String oaid = DeviceIdUtils2.getCachedOaid(context);
            String imei = DeviceIdUtils2.getDeviceImei(context);

            String androidId = DeviceIdUtils2.getAndroidId(context);

            String mac = DeviceIdUtils2.getMacAddress(context);

            // Which of the four ids is used is decided inside resolveUserCode. The result is
            // stored even if empty, in which case the next call repeats this step.
            userCode = DeviceIdUtils2.resolveUserCode(oaid, imei, androidId, mac);
            UserManage.getUserBean().userCode = userCode;
            UserManage.saveUserBean();
            return userCode;
        }

    /**
     * Chooses by substring, checked in this order: user agreement, privacy policy, member service
     * agreement. Any other name falls back to the subscription agreement link carrying the current
     * price. A null or empty name throws NullPointerException with a message.
     */
    public static String getAgreementUrl(String url) {
        String result;
        if (TextUtils.isEmpty(url)) throw new NullPointerException("请传入协议名称");
        if (url.contains("用户协议")) {
            result = "https://xy.appservice.example/AiUserAgreement?a=talrevia";
        } else if (url.contains("隐私政策")) {
            result = "https://xy.appservice.example/privacyAgreement?a=talrevia&t=5";
        } else if (url.contains("会员服务协议")) {
            result = "https://xy.appservice.example/PayAgreement?a=talrevia";
        } else {
            result = getSubVipAgreementUrl();
        }
        return result;
    }


    /**
     * Called from reportAttribution with the server's testFlag, attributionWay and activeTestId.
     * abTestId is reset to 0 on every call.
     */
    public static void setAbTestInfo(int isInType2, int way, int activeId){
        UserBean bean = getUserBean();
        bean.abTestFlag = isInType2;
        bean.attributionWay = way;
        bean.activeTestId = activeId;
        bean.abTestId = 0;
        saveUserBean();
    }

    /**
     * The stored tag is later sent as fromType by reportBehavior.
     */
    public static void setFrontTag(int tag) {
        UserBean bean = getUserBean();
        bean.frontTag = tag;
        saveUserBean();
    }

    /**
     * The number of pictures in the text-to-image history as its page last loaded it. It is no
     * use count: the free uses stay as the user info gave them.
     */
    public static void setHistoryCount(int count) {
        UserBean bean = getUserBean();
        bean.historyCount = count;
        saveUserBean();
    }

    /**
     * Stamps the last use time, then adds one to the tab's counter, keyed by the tab id as a
     * decimal string. For example, with {"7": 2}, recordFuncUse(7) stores 3, and a tab never used
     * starts at 1.
     */
    public static void recordFuncUse(int pageTabId) {
        long now = System.currentTimeMillis();
        // Because this updates lastUseTimeMillis, a later setFuncUseCount(32, n) on the same day
        // leaves the tab-32 count unchanged.
        UserManage.getUserBean().lastUseTimeMillis = now;
        UserManage.saveUserBean();

        HashMap<String, Integer> map = UserManage.getUserBean().funcUseCountMap;
        // 34、35 与绘画共用次数
        if (pageTabId == 35 || pageTabId == 34) {
            pageTabId = AiFeature.AI_DRAWING.id;
        }
        Integer useCount = map.get(String.valueOf(pageTabId));

        int currentTimes = 0;
        if (useCount != null) currentTimes = useCount;
        AppLog.debug("dbg pageTabId=" + pageTabId + ",useCount=" + currentTimes);
        map.put(String.valueOf(pageTabId), useCount == null ? 1 : currentTimes + 1);
        saveUserBean();
    }

    //设置图片视频生成ID
    public static void setImgVideoBornInlineId(int id) {
        synchronized (Integer.valueOf(UserManage.getUserBean().imgVideoBornInlineId)) {
            UserManage.getUserBean().imgVideoBornInlineId = id;
            UserManage.saveUserBean();
        }
    }

    /**
     * A lastRefreshTime of 0 means no refresh was recorded and gives false. For example, a time
     * 40000 ms ago gives true and logs a backAppRefresh event with "40000"; one 20000 ms ago gives
     * false and logs nothing.
     */
    public static boolean shouldRefreshOnReturn(long lastRefreshTime) {
        long elapsed = System.currentTimeMillis() - lastRefreshTime;
        AppLog.debug("dbg now - aiVideo lastRefreshTime=" + elapsed);
        // 离开超过30秒才刷新
        boolean needRefresh = elapsed > 30000L && lastRefreshTime != 0L;
        if (needRefresh) {
            reportError("backAppRefresh", String.valueOf(elapsed));
        }
        return needRefresh;
    }

    /**
     * For tab 32, the count and lastUseTimeMillis are written only when today's date
     * differs from that of the last use. For every other tab the count is always overwritten.
     */
    public static void setFuncUseCount(int pageTabId, int count) {
        if (pageTabId == 32) {
            long lastUseTimeMillis = getUserBean().lastUseTimeMillis;
            // Both days are formatted in the default time zone. A lastUseTimeMillis of 0 gives a
            // day near the epoch, never today, so the first call writes.
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String lastDay = new SimpleDateFormat("yyyyMMdd").format(new Date(lastUseTimeMillis));
            // 与上次使用不在同一天时才重置
            if (!today.equals(lastDay)) {
                getUserBean().funcUseCountMap.put(String.valueOf(pageTabId), count);
                getUserBean().lastUseTimeMillis = System.currentTimeMillis();
                saveUserBean();
            }
            return;
        }
        // Other tabs are stored under their own id as given; 34 and 35 are not mapped to the
        // drawing id here, unlike in recordFuncUse.
        HashMap<String, Integer> map = getUserBean().funcUseCountMap;
        map.put(String.valueOf(pageTabId), count);
        AppLog.debug("dbg funcUseCountMap=" + map);
        saveUserBean();
    }

    /**
     * True if any one of these holds: a proxy, a VPN, an audit flag of 0, or
     * AppStateHelpers.adType == 1. Note that getAuditFlag gets 0 here but 1 in canShowForWay.
     */
    public static boolean isRestrictedEnvironment() {
        Activity activity = AppContextHolder.getCurrentActivity();
        return AppInfo.isProxyEnabled() || AppInfo.isVpnConnected(activity) ||
                PrefsUtils.getAuditFlag(0) == 0 || AppStateHelpers.adType == 1;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and compares it with now; 172800000 ms
     * is 48 hours. Text that fails to parse counts as time 0 and so gives false. A time in the
     * future gives a negative difference and so true.
     */
    public static boolean isWithinTwoDays(String time) {
        long now = System.currentTimeMillis();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long parsed;
        try {
            parsed = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            parsed = 0L;
        }
        return now - parsed < 172800000L;
    }

    public static int getFuncUseCount(int pageTabId) {
        // Tabs 34 and 35 read the drawing feature's counter, as recordFuncUse writes it. A tab
        // with no entry has used 0.
        HashMap<String, Integer> map = UserManage.getUserBean().funcUseCountMap;
        Integer useCount = map.get(String.valueOf(pageTabId == 35 || pageTabId == 34
                ? AiFeature.AI_DRAWING.id : pageTabId));
        return useCount == null ? 0 : useCount;
    }



    /**
     * The channel comes from the bean's umChannel. ImgVideo and WaterMark can be true only on oppo
     * with audit flag 0; Vip only on vivo, through isRestrictedEnvironment; Login only on huawei,
     * with audit flag 0 or adType 1; SecondVipPop only on huawei, with audit flag 0. On other
     * channels these return false. Audit picks its rule by channel, and on any other channel it
     * falls through to the final audit-flag check, as does any AuditWay not listed.
     */
    public static boolean canShowForWay(AuditWay auditWay) {
        if (auditWay == AuditWay.ImgVideo) {
            return getUmChannel().equals("oppo") ? PrefsUtils.getAuditFlag(1) == 0 : false;

        } else if (auditWay == AuditWay.Vip) {
            return getUmChannel().equals("vivo") ? isRestrictedEnvironment() :
                    false;
        } else if (auditWay == AuditWay.Login) {
            return isHuawei() ? (PrefsUtils.getAuditFlag(1) == 0
                    || AppStateHelpers.adType == 1) : false;
        } else if (auditWay == AuditWay.WaterMark) {
            return getUmChannel().equals("oppo") ? PrefsUtils.getAuditFlag(1) == 0 : false;

        } else if (auditWay == AuditWay.Audit) {
            if (getUmChannel().equals("vivo")) {
                return isRestrictedEnvironment();

            } else if (isHuawei()) {
                return PrefsUtils.getAuditFlag(1) == 0 || AppStateHelpers.adType == 1;

            } else if (getUmChannel().equals("oppo")) {
                return PrefsUtils.getAuditFlag(1) == 0;
            }
        } else if (auditWay == AuditWay.SecondVipPop) {
            return isHuawei() ? PrefsUtils.getAuditFlag(1) == 0 : false;
        }

        return PrefsUtils.getAuditFlag(1) == 0;
    }

    /**
     * Acts only when the bean's umChannel is oppo. It replaces the biometric entry with a new
     * CollectInfo that holds the fixed description. Its count is one more than the stored entry's
     * count, or one more than a fresh CollectInfo's count when none is stored.
     */
    public static void recordBiometricCollect() {
        if (!UserManage.getUmChannel().equals("oppo")) return;

        HashMap<String, CollectInfo> map = UserManage.getUserBean().personalCollect;

        CollectInfo biometricCollect = map.get("生物信息");
        if (biometricCollect == null) biometricCollect = new CollectInfo();
        CollectInfo newInfo = new CollectInfo();
        newInfo.setCollectCount(biometricCollect.getCollectCount() + 1);
        newInfo.setCollectStr("人脸、人声等生物信息");
        map.put("生物信息", newInfo);

        saveUserBean();
    }

    /**
     * Expects an entry for type to exist already, because its text is read without a null check.
     * The count restarts at 1 when the text changes. It stays 1 for the app version type whatever
     * the text. Otherwise it grows by one. For example, a stored ("x", 4) with result "x" gives
     * ("x", 5), and with result "y" gives ("y", 1).
     */
    public static void updateCollectInfo(String type, String result) {
        HashMap<String, CollectInfo> map = UserManage.getUserBean().personalCollect;
        CollectInfo info = map.get(type);
        CollectInfo newInfo = new CollectInfo();
        if (!result.equals(info.getCollectStr())) {
            newInfo.setCollectCount(1);
        } else if (type.equals("App版本号")) {
            newInfo.setCollectCount(1);
        } else {
            newInfo.setCollectCount(info.getCollectCount() + 1);
        }

        newInfo.setCollectStr(result);
        map.put(type, newInfo);
        saveUserBean();
    }

    /**
     * The mode is kept as a JSON string in the bean and parsed back by getPicSingSelfMode with the
     * same Gson from DataService.
     */
    public static void savePicSingSelfMode(CalnoVikSelfMode mode) {
        String json = DataService.getGson().toJson(mode);
        AppLog.info("保存照片唱歌自用模版 json = " + json);
        getUserBean().picSingSelfModeJson = json;
        saveUserBean();
    }

    public static CalnoVikSelfMode getPicSingSelfMode() {
        String json = getUserBean().picSingSelfModeJson;
        AppLog.info("获取照片唱歌自用模版 json = " + json);
        Type itemsListType = new TypeToken<CalnoVikSelfMode>() {
        }.getType();
        return DataService.getGson().fromJson(json, itemsListType);
    }

    public static String getSelectedFigureImgUrl() {
        return getUserBean().selectedFigureImgUrl;
    }

    /**
     * Shows a reminder dialog with the tip, a start-authorising button and a cancel button.
     * Agreeing launches the launcher with the given permissions. Declining with finishActivity set
     * finishes the activity AppContextHolder reports as current, which may not be the one passed
     * in.
     */
    public static void requestPermission(
            Activity context,
            ActivityResultLauncher<String[]> launcher,
            String tip,
            boolean finishActivity,
            String... permissions) {
        WeakReference<Activity> weakRef = new WeakReference<>(context);
        DialogUtils.AgreeCallback listener = new DialogUtils.AgreeCallback() {
            @Override
            public void onResult(boolean agree) {
                if (agree) {
                    launcher.launch(permissions);
                } else if (finishActivity) {
                    AppContextHolder.getCurrentActivity().finish();
                }
            }
        };

        // Both weak references are read immediately, so the dialog receives the passed activity
        // itself.
        Context weakContext = new WeakReference<Context>(weakRef.get()).get();
        String preTip = tip;
        String originSubtitle = "开始授权";
        String _subtitle = "取消";
        DialogUtils.showReminderDialog(weakContext, preTip, originSubtitle, _subtitle, false, listener);
    }

    /**
     * Sends a GET to the log service with the caller's user code. No value is URL-encoded here, so
     * callers must pass query-ready text. The response body is only logged.
     */
    public static void sendActionLog(String action, String userCode, String param) {
        int versionCode = AppInfo.getVersionCode();
        // 用户名
        String userSign = userCode;
        String channel = AppInfo.getChannel();
        String appCode = "talrevia";
        String url = String.format("?usercode=%s&versioncode=%s&channel=%s&action=%s&time=%s&appcode=%s&defineParam=%s",
                userSign, String.valueOf(versionCode), channel, action, System.currentTimeMillis(), appCode, param);
        AppLog.debug("devlog applu log logsvc 上报参数 param => $param");
        OkHttpClient client = DataService.getOkHttpClient();
        Request request = new Request.Builder().
                get().
                url("https://log.logservice.example:8082/translationao" + url).
                build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.error("log logsvc onFailure = " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AppLog.debug("log logsvc response = " + response.body().string());
            }
        });
    }

    /**
     * Does nothing while the cache is null, which is why the setters load the bean through
     * getUserBean first. The write holds the bean object's own lock.
     */
    public static void saveUserBean() {
        if (null != UserManage.cachedUser) {
            synchronized (cachedUser) {
                PrefsUtils.saveUserBean(cachedUser);
            }
        }
    }

    public static void reportError(String method, String msg) {
        reportRequestError(method, msg, "");
    }

    /**
     * Keeps at most the first 100 characters of desc and then URL-encodes them; url is appended as
     * given. The result, starting with &method=, becomes the defineParam of a requestError event,
     * so a 250-character message sends only its first 100 characters. Any exception is printed and
     * dropped and never reaches the caller.
     */
    public static void reportRequestError(String method, String desc, String url) {
        try {
            if (!TextUtils.isEmpty(desc) && desc.length() > 100) {
                desc = desc.substring(0, 100);
            }
            String defineParam = "&method=" + method + "&msg=" + (TextUtils.isEmpty(desc) ? "" : AppInfo.urlEncode(desc)) + url;
            UserManage.logEventWithParam("requestError", defineParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * 获取收集信息，不存在时返回“无”
         *
         * @param collectType 收集信息类型
         * @return 收集信息
         */

        public static String getCollectStrOrDefault(String collectType) {
            String def = "无";
            CollectInfo info = getUserBean().personalCollect.get(collectType);
            // Also returns the default when the entry's count is 0 or its text is empty.
            if (null == info || 0 == info.getCollectCount() || TextUtils.isEmpty(info.getCollectStr())) {
                return def;
            }
            return info.getCollectStr();
        }

    /**
     * Uses the current activity as the context for the attribution POST, so an activity must be
     * open. The POST is enqueued before value is parsed and does not depend on it.
     */
    public static void reportAttribution(String value) {
        Context context = AppContextHolder.getCurrentActivity();

        DataService.postEnqueue(
                "https://callback.appservice.example/service/androidAppAttribution",
                new FormBody.Builder()
                        .add("acsparams", AttributionManager.encryptCommonInfo(context))
                        .add("appCode", "talrevia")
                        .add("packageName", context.getPackageName())
                        .add("customerActiveTime", System.currentTimeMillis() + "")
                        .add("androidId", DeviceIdUtils2.getAndroidId(context)).build(),
                new AttributionCallback());

        UserBean bean = getUserBean();
        // Copies fields from the JSON in value into the bean and preferences. reportStatus feeds
        // reportBehavior's check, acs_userid replaces the user code, and acs_reg_time becomes the
        // register time in both the bean and register_time_millis. is_register is set, so
        // isRegistered turns true.
        final JsonObjectWrapper result = JsonParser.parse(value);
        bean.reportState = result.getInt("reportStatus");
        int isOpenRealName = result.getInt("isOpenRealName");
        int isFirstCity = result.getInt("isFirstCity");
        String acs_userid = result.getString("acs_userid");
        int aaabTestFlag = result.getInt("testFlag");
        int aaabTestId = result.getInt("activeTestId");
        int attributionWay = result.getInt("attributionWay");
        int adType = result.getInt("aiType");
        long register_time = DataConverter.toLong(result.get("acs_reg_time"));
        bean.userLogId = DataConverter.toLong(result.get("userID"));

        AppLog.debug("devlog" + " 是否是实验组 = " + (aaabTestFlag == 1));

        PrefsUtils.getPrefs().edit().putBoolean("user_location", isFirstCity == 1).apply();

        setAbTestInfo(aaabTestFlag, attributionWay, aaabTestId);

        // An isOpenRealName of 1 stores audit 0 and any other value stores 1, just as an
        // isFirstCity of 1 stores user_location true.
        int auditFlag = isOpenRealName == 1 ? 0 : 1;
        PrefsUtils.getPrefs().edit().putInt("audit", auditFlag).apply();
        bean.registerTime = register_time;
        bean.userCode = acs_userid;
        PrefsUtils.getPrefs().edit().putLong("register_time_millis", register_time).apply();
        bean.is_register = true;
        // aiType goes only into the bean; AppStateHelpers.adType, which the audit checks read, is
        // not set here.
        bean.attributionAdType = adType;
        saveUserBean();
    }

    /**
     * Reads the bean's umChannel, while isVivoChannel and isOppoNewUser read AppInfo.getChannel().
     * The two sources are separate values.
     */
    public static boolean isHuawei() {
        return UserManage.getUmChannel().equals("huawei");
    }

    public static boolean isHuaweiLoggedOut() {
        // True on the huawei channel when user_state is anything but 0, including when it is
        // missing.
        return isHuawei() && !isLoggedOut();
    }

    public static boolean isLoggedOut() {
        // Only an explicit 0 counts; a missing user_state reads as -1 and gives false.
        return PrefsUtils.getPrefs().getInt("user_state", -1) == 0;
    }

    public static boolean isRegistered() {
        // Either flag is enough, and reportAttribution sets both.
        return UserManage.getUserBean().is_register || PrefsUtils.getRegisterTimeMillis() > 0;
    }

    public static boolean isVivoChannel() {
        return "vivo".equals(AppInfo.getChannel());
    }

    public static boolean isVChannelPureUser() {
        AppLog.debug("dbg isVChannel=" + UserManage.isVivoChannel());
        AppLog.debug("dbg getIsVip=" + isVip());
        AppLog.debug("dbg getIsLogin=" + isLoggedOut());
        // True only on the vivo channel reported by AppInfo, for a non-VIP user whose user_state
        // is not 0.
        return isVivoChannel() && !isVip() && !isLoggedOut();
    }

        public static void logEvent(String tag) {
            logEventWithParam(tag, "");
        }

    /**
     * param is appended unescaped as the defineParam value, so text such as "&method=…&msg=…" adds
     * its own query keys. The user code comes from getUserCode, which may read device ids and
     * persist a code on first use.
     */
    public static void logEventWithParam(String tag, String param) {
        // 用户名
        String userSign = UserManage.getUserCode("logSvc");
        int versionCode = AppInfo.getVersionCode();

        String channel = AppInfo.getChannel();
        String appCode = "talrevia";
        String url = String.format("?usercode=%s&versioncode=%s&channel=%s&action=%s&time=%s&appcode=%s&defineParam=%s",
                userSign, String.valueOf(versionCode), channel, tag, System.currentTimeMillis(), appCode, param);
        AppLog.debug("devlog applu log logsvc 上报参数 param => $param");
        OkHttpClient client = DataService.getOkHttpClient();
        Request request = new Request.Builder().
                get().
                url("https://log.logservice.example:8082/translationao" + url).
                build();
        // An AppStateHelpers instance serves as the OkHttp callback for the response.
        client.newCall(request).enqueue(new AppStateHelpers());
    }

    public static boolean isOppoNewUser() {
        // Unlike isHuawei, this checks AppInfo.getChannel(), and it also needs audit flag 0.
        return AppInfo.getChannel().equals("oppo") &&
                PrefsUtils.getAuditFlag(1) == 0;
    }

    public static String getUmChannel() {
        return getUserBean().umChannel;
    }

    public static UserBean getUserBean() {
        // Loads only once. An empty stored string yields a new bean that is saved at once. Text
        // Gson cannot parse is replaced by a new saved bean and reported as a getUserBeanError
        // event, with the old text URL-encoded. cachedUser is assigned before that report, so the
        // getUserCode call inside it finds the bean and does not reload.
        if (cachedUser == null) {
            String userData = PrefsUtils.getPrefs().getString("userBean", "");
            AppLog.debug("devlog userData = " + userData);
            if (userData.isEmpty()) {
                cachedUser = new UserBean();
                saveUserBean();
            } else {
                try {
                    cachedUser = new GsonHelper().fromJson(UserBean.class, userData);
                } catch (Exception ignored) {
                    cachedUser = new UserBean();
                    saveUserBean();
                    UserManage.logEventWithParam("getUserBeanError", "&msg=" + AppInfo.urlEncode(userData));
                }
            }
        }
        return cachedUser;
    }

    public static String getSubVipAgreementUrl() {
        // The bean's subscription price is appended unencoded as sub_p.
        return "https://xy.appservice.example/vipAgreement?a=talrevia&sub_p=" + getUserBean().subOGoodsPrice;
    }

    public static boolean isThreeImgSwitchOn() {
        return getUserBean().threeImgSwitch == 1;
    }

    public static boolean isHailuoSwitchOn() {
        return getUserBean().hailuoSwitch == 1;
    }

    public static boolean isVip() {
        // A user counts as VIP when either the user_vip preference or the bean's userPoints is
        // above 0.
        UserBean bean = getUserBean();
        int vip = bean.userPoints;
        return (PrefsUtils.getPrefs().getInt("user_vip", 0) > 0 || vip > 0);
    }
    /**
     * After the fixed fields, each map entry is appended unencoded as &key=value. Keys and values
     * must be Strings, or the casts throw ClassCastException. An empty map sends only the fixed
     * fields, with action initOaid.
     */
    public static void sendInitOaidLog(HashMap result) {
        // 用户名
        String userSign = UserManage.getUserCode("logSvc");
        int versionCode = AppInfo.getVersionCode();
        String channel = AppInfo.getChannel();
        String appCode = "talrevia";
        StringBuilder param = new StringBuilder(String.format("?usercode=%s&versioncode=%s&channel=%s&action=%s&time=%s&appcode=%s", userSign, String.valueOf(versionCode), channel, "initOaid", System.currentTimeMillis(), appCode));
        Set<Map.Entry> observer = result.entrySet();
        for (Map.Entry entry : observer) {
            param.append("&").append((String) entry.getKey()).append("=").append((String) entry.getValue());
        }

        AppLog.debug("devlog applu log logsvc 上报参数 param => $param");

        OkHttpClient client = DataService.getOkHttpClient();
        Request request = new Request.Builder().
                get().
                url("https://log.logservice.example:8082/translationao" + param).
                build();
        client.newCall(request).enqueue(new AppStateHelpers());
    }


}
