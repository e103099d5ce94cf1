/*
 * Decides when to ask the user for an app-store review and opens the matching store page. Counters
 * in the stored user bean, a skip check, VIP status and the hour of day pick either the comment
 * popup or the star popup. On the channel tested by AppInfo.isHuaweiChannel, the prompt is handed
 * to a background task instead. When the user agrees, openMarketForComment records that the user
 * has commented and routes to a vendor-specific market intent chosen by channel or device brand,
 * falling back to the generic market details page. The class is a lazily created singleton with
 * one main-thread Handler.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.media.SwitchRunnable;
import tasks.DelayedCommentPopTask;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.Executors;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class CommentManager {

    /**
     * Written once under the class lock in getInstance; volatile so another thread doing the
     * unlocked null check sees a fully constructed object.
     */
    public static volatile CommentManager instance;
    /**
     * Context from the first getInstance call; openMarketForComment starts activities from it and
     * reads its package name.
     */
    public Context appContext;
    /**
     * Bound to the main looper so worker threads, such as CommentPromptTask after the config
     * request, can post UI work back.
     */
    public final Handler mainHandler;

    public CommentManager(Context context) {
        Context context2 = new WeakReference<>(context).get();
        this.appContext = context2;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts the channel and app code as a form and returns true only when the JSON has code 1, a
     * result object, and result.isShow equal to 1. For example, {"code":1,"result":{"isShow":0}}
     * gives false. execute() blocks, so this must run off the main thread. Any network or JSON
     * exception, a missing result or another code yields false.
     */
    public static boolean fetchShouldShowComment() {
        boolean z = false;
        OkHttpClient okHttpClient = DataService.getOkHttpClient();
        String channel = AppInfo.getChannel();
        FormBody build = new FormBody.Builder().add("channel", channel).add("appCode", "YOUR_APP_CODE").build();
        Request build2 = new Request.Builder().post(build).url("https://api.example/service/commentconfig").build();
        try {
            Response execute = okHttpClient.newCall(build2).execute();
            String string = execute.body().string();
            JSONObject jSONObject = new JSONObject(string);
            JSONObject optJSONObject = jSONObject.optJSONObject("result");
            // A body without a result object returns here, before the code check, so it is never
            // logged.
            if (optJSONObject == null) {
                return false;
            }
            if (jSONObject.optInt("code") == 1) {
                if (optJSONObject.optInt("isShow") == 1) {
                    z = true;
                }
                return z;
            }
            AppLog.debug("devabc json => " + string);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The lock is taken only while instance is still null. Only the first caller's context is
     * kept; later calls get the existing instance whatever context they pass.
     */
    public static CommentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommentManager.class) {
                if (instance == null) {
                    instance = new CommentManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the installed version code of package str, or -1 when that package is not installed.
     * API 28 and above read the long version code; older releases read the int versionCode.
     */
    public static long getVersionCode(Context context, String str) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 128);
            if (packageInfo != null) {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return -1;
    }

    /**
     * True when the stored channel equals the first string exactly, or the device brand matches
     * either brand string ignoring case. The channel comparison is case-sensitive.
     */
    public static boolean isOppoChannel() {
        String umChannel = UserManage.getUmChannel();
        String phoneBrandOrModel = AppInfo.getPhoneBrandOrModel(1);
        return umChannel.equals("oppo") || phoneBrandOrModel.equalsIgnoreCase("oppo") || phoneBrandOrModel.equalsIgnoreCase("OnePlus");
    }

    /**
     * There are three outcomes. With the location flag set and a channel other than the excluded
     * one, the result is skip. Otherwise, if the audit is not passed or the channel is the
     * excluded one, the result is whether the user already commented. Otherwise (audit passed, any
     * other channel) the result is skip. Example: flag true on the excluded channel falls to the
     * second branch and returns hadCommented.
     */
    public static boolean shouldSkipComment() {
        if (PrefsUtils.getPrefs().getBoolean("user_location", false) && !AppInfo.getChannel().equals("moying")) {
            AppLog.debug("abc judgeDontComment 地域是一线城市");
            return true;
        } else if (!PrefsUtils.isAuditPassed() || AppInfo.getChannel().equals("moying")) {
            boolean z = UserManage.getUserBean().hadCommented;
            if (z) {
                AppLog.debug("abc judgeDontComment 已经点击过评论了");
            }
            return z;
        } else {
            AppLog.debug("abc judgeDontComment 现在是审核模式");
            return true;
        }
    }

    /**
     * Opens the market details page for the current activity's package through whatever app
     * handles market URIs. NEW_TASK lets the intent start outside the caller's task. The report
     * afterwards only sends for the channel or brand checked in reportMarketComment.
     */
    public static void gotoMarketDetails() {
        Uri parse = Uri.parse(new StringBuilder("market://details?id=").append(AppContextHolder.getCurrentActivity().getPackageName()).toString());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getCurrentActivity().startActivity(intent);
        reportMarketComment();
    }

    /**
     * Starts a VIEW intent pinned to market package str with request code 100 and returns true. It
     * returns false when context is not an Activity or no matching activity exists, since both
     * throw inside the try.
     */
    public static boolean launchMarketApp(Context context, Uri uri, String str) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage(str);
            intent.setData(uri);
            ((Activity) context).startActivityForResult(intent, 100);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the comment deep link for this package and tries the newer market package first, then
     * the older one; each needs version 84000 or above. If neither qualifies, including a missing
     * app where getVersionCode gives -1, nothing opens.
     */
    public static void openOppoMarketComment(Context context) {
        String str = "oaps://mk/developer/comment?pkg=" + context.getPackageName();
        if (getVersionCode(context, "com.heytap.market") >= 84000) {
            launchMarketApp(context, Uri.parse(str), "com.heytap.market");
        } else if (getVersionCode(context, "com.oppo.market") >= 84000) {
            launchMarketApp(context, Uri.parse(str), "com.oppo.market");
        }
    }

    /**
     * Only for the channel or brand tested here, enqueues an asynchronous form post reporting the
     * market visit; both callbacks run on an OkHttp thread and only log. Other channels send
     * nothing.
     */
    public static void reportMarketComment() {
        String umChannel = UserManage.getUmChannel();
        String phoneBrandOrModel = AppInfo.getPhoneBrandOrModel(1);
        if (umChannel.equals("huawei") || phoneBrandOrModel.equalsIgnoreCase("huawei")) {
            OkHttpClient okHttpClient = DataService.getOkHttpClient();
            String channel = AppInfo.getChannel();
            FormBody build = new FormBody.Builder().add("channel", channel).add("appCode", "YOUR_APP_CODE").build();
            okHttpClient.newCall(new Request.Builder().post(build).url("https://api.example/service/commentreport").build()).enqueue(new Callback() {
                @Override
                public final void onFailure(Call call, IOException iOException) {
                    AppLog.error(new StringBuilder("report market comment failed: error -> ").append(iOException.getMessage()).toString());
                }

                @Override
                public final void onResponse(Call call, Response response) throws IOException {
                    AppLog.debug(new StringBuilder("report market comment succeed: json -> ").append(response.body().string()).toString());
                }
            });
        }
    }

    /**
     * hadCommented is set and saved before any launch, so shouldSkipComment's commented branch
     * skips later prompts even if no market opens. Branch order: the isOppoChannel vendor, then
     * three vendors matched by channel or brand, then the generic details page. An exception in
     * any branch, such as a missing market app, falls back to gotoMarketDetails.
     */
    public final void openMarketForComment() {
        UserManage.getUserBean().hadCommented = true;
        UserManage.saveUserBean();
        String phoneBrandOrModel = AppInfo.getPhoneBrandOrModel(1);
        try {
            String umChannel = UserManage.getUmChannel();
            if (isOppoChannel()) {
                openOppoMarketComment(this.appContext);
            } else if (umChannel.equals("vivo") || phoneBrandOrModel.equalsIgnoreCase("vivo")) {
                // The details URI carries an extra query parameter, and the intent is pinned to
                // that vendor's store package.
                Uri parse = Uri.parse("market://details?id=" + this.appContext.getPackageName() + "&th_name=need_comment");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.setPackage("com.bbk.appstore");
                this.appContext.startActivity(intent);
            } else {
                String umChannel2 = UserManage.getUmChannel();
                String phoneBrandOrModel2 = AppInfo.getPhoneBrandOrModel(1);
                if (umChannel2.equals("huawei") || phoneBrandOrModel2.equalsIgnoreCase("huawei")) {
                    // This vendor's store is opened with its own action and the package name as an
                    // extra instead of a URI, then the visit is reported; the return skips the
                    // remaining branches.
                    Intent intent2 = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                    intent2.setPackage("com.huawei.appmarket");
                    intent2.putExtra("APP_PACKAGENAME", this.appContext.getPackageName());
                    this.appContext.startActivity(intent2);
                    reportMarketComment();
                    return;
                }
                String umChannel3 = UserManage.getUmChannel();
                String phoneBrandOrModel3 = AppInfo.getPhoneBrandOrModel(1);
                boolean z = umChannel3.equals("honor");
                if (z || phoneBrandOrModel3.equalsIgnoreCase("honor")) {
                    Activity activity = AppContextHolder.getCurrentActivity();
                    AppLog.debug("abc isChannelHonor");
                    Context context = AppContextHolder.getCurrentActivity();
                    // Stays -1 below API 28 or when the market is not installed, which leads to
                    // the details page below.
                    long versionCode = -1;
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            versionCode = context.getPackageManager().getPackageInfo("com.hihonor.appmarket", 1).getLongVersionCode();
                        }
                    } catch (Exception e) {
                    }
                    AppLog.debug("abc honorVersionCode=" + versionCode);
                    // newer Honor market versions support opening the comment page directly
                    if (versionCode >= 160036301) {
                        Uri parse2 = Uri.parse("market://comment?id=" + activity.getPackageName());
                        Intent intent3 = new Intent("android.intent.action.VIEW", parse2);
                        intent3.setPackage("com.hihonor.appmarket");
                        activity.startActivity(intent3);
                        return;
                    }
                    // Older market versions only get the details page.
                    Uri parse3 = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent4 = new Intent("android.intent.action.VIEW", parse3);
                    intent4.setPackage("com.hihonor.appmarket");
                    activity.startActivity(intent4);
                } else {
                    // Any other channel or brand uses the generic market URI.
                    gotoMarketDetails();
                }
            }
        } catch (Exception e) {
            gotoMarketDetails();
            e.printStackTrace();
        }
    }

    /**
     * The home-entry check (CommentPromptTask's): shows the prompt on the 2nd, 5th and 10th entry
     * of the home page.
     */
    public final void showCommentPrompt() {
        new CommentPromptTask(this, 2).run();
    }

    /**
     * Feature-use counterpart of the home-entry check; it prompts when commentFunCount is 1, 3, 5
     * or 10, and every popup it shows is tagged source 1. On other channels, VIP users get the
     * comment popup at any hour. Non-VIP users get the comment popup from 07:00 to 20:59 and the
     * star popup otherwise. On the isHuaweiChannel channel each case goes to a background task
     * instead. Example: count 3 at 22:00, non-VIP, other channel gives showStarCommentPop(1).
     */
    public final void showCommentPromptIfNeeded() {
        UserBean userBean = UserManage.cachedUser;
        if (shouldSkipComment()) {
            return;
        }
        int i = UserManage.getUserBean().commentFunCount;
        AppLog.debug("comment 功能使用次数 = " + i);
        if (i == 1 || i == 3 || i == 5 || i == 10) {
            boolean isVip = UserManage.isVip();
            Calendar instance = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY, 0 to 23, so daytime below is hours 7 through 20.
            int i2 = instance.get(11);
            if (isVip) {
                if (AppInfo.isHuaweiChannel()) {
                    Executors.newCachedThreadPool().execute(new RetryCheckTask(this, 0));
                } else {
                    showCommentPop(1);
                }
            } else if (i2 >= 7 && i2 < 21) {
                if (AppInfo.isHuaweiChannel()) {
                    Executors.newCachedThreadPool().execute(new RetryCheckTaskAlt(this, 0));
                } else {
                    showCommentPop(1);
                }
            } else if (AppInfo.isHuaweiChannel()) {
                Executors.newCachedThreadPool().execute(new RetryMountTask(this, 0));
            } else {
                showStarCommentPop(1);
            }
        }
    }

    /**
     * The popup task is posted to the main executor, so this may be called from any thread. The
     * logged event name carries the source, e.g. show_comment_pop_1.
     */
    public final void showCommentPop(int i) {
        AppContextHolder holder = AppContextHolder.getInstance();
        ContextCompat.getMainExecutor(AppContextHolder.context).execute(new DelayedCommentPopTask(this, 2, holder));
        UserManage.logEvent("show_comment_pop_" + i);
    }

    /**
     * Like showCommentPop, but posts SwitchRunnable with kind 5 and logs show_star_comment_pop_
     * followed by the source.
     */
    public final void showStarCommentPop(int i) {
        AppContextHolder holder = AppContextHolder.getInstance();
        UserManage.getUmChannel();
        ContextCompat.getMainExecutor(AppContextHolder.context).execute(new SwitchRunnable(this, 5, holder));
        UserManage.logEvent("show_star_comment_pop_" + i);
    }

}
