/*
 * Static helpers for an Android app: exporting media into the shared gallery, device and app
 * identity, network state checks, screen size, and small number and string conversions. Several
 * lookups cache their first result, either in PrefsUtils preferences or in the UserManage user
 * bean, and report it once through UserManage.updateCollectInfo, so later calls return the stored
 * value without asking the system again. The network checks all go through checkNetworkCapability,
 * which posts a NetworkToastTask to mainHandler whenever the active network isn't validated. On
 * Android Q and later, saving a video builds ContentValues with buildVideoValues, inserts a
 * MediaStore row and then fills it with copyFileToUri.
 */
package com.fentedex.baselib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.ToastTask;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.presenters.OrderFailureHintRunnable;
import com.fentedex.baselib.presenters.OrderFailureToastRunnable;
import com.fentedex.baselib.presenters.WechatMissingToastRunnable;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 应用层信息
 */
public final class AppInfo {

    public static final ArrayList cachedItems = new ArrayList();

    public static String userAgent = "";

    public static ArrayList pendingItems;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // Of the lists built at class load, only this one is kept, in pendingItems.
        pendingItems = new ArrayList<>();
    }

    public static boolean isWeChatInstalled(Context context) {
        IWXAPI msgApi;
        try {
            // The SDK check is tried first; if creating the API object or querying it throws, the
            // fallback below scans installed packages for the WeChat package name instead.
            msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            return msgApi.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                boolean isInstall = false;//是否安装
                List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < packageInfos.size(); i++) {   //获取所有的安装包名
                    String packageName = packageInfos.get(i).packageName;
                    if ("com.tencent.mm".equals(packageName)) {
                        isInstall = true;
                        break;
                    }
                }
                // Any failure while listing packages falls through to false, so the method never
                // throws.
                return isInstall;
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The callback gets 1 and an empty message on success, or 0 and the exception message on
     * failure; exactly one of these is delivered per call.
     */
    public static void saveVideoToGallery(Activity activity, String path, Contact.SaveVideoToLocationCallBack callBack) {
        // Before Android Q the file is copied straight into DCIM/<package name>/ on external
        // storage; from Q on, the copy goes through a MediaStore row instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(path);
            if (!new File(dcimFile, activity.getPackageName() + File.separator).exists()) {
                new File(dcimFile, activity.getPackageName() + File.separator).mkdirs();
            }
            File desFile = new File(dcimFile, activity.getPackageName() + File.separator + file.getName());
            BufferedOutputStream outputStream = null;
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                outputStream = new BufferedOutputStream(new FileOutputStream(desFile));
                byte[] bytes = new byte[1024];
                int i;
                // read returns -1 at end of file, so the loop stops there; each pass writes only
                // the i bytes actually read.
                while ((i = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, i);
                }
                outputStream.flush();
                // Scanning registers the new file so it shows up in the gallery.
                MediaScannerConnection.scanFile(activity, new String[]{desFile.getAbsolutePath()},
                        new String[]{"video/*"}, new MediaScanListener());
                callBack.onSaveResult(1, "");
                // Returning here still runs the finally block, so both streams are closed on
                // success as well as on failure.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onSaveResult(0, e.getMessage());
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                ContentResolver mContentResolver = activity.getContentResolver();
                File appDir = new File(path);
                long time = System.currentTimeMillis();
                ContentValues values = buildVideoValues(activity, appDir, time);
                // insert creates the gallery entry under DCIM/<package name> using the relative
                // path set in buildVideoValues; if it yields no Uri, the steps below throw and the
                // callback gets 0.
                Uri uri = mContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                copyFileToUri(activity, mContentResolver, appDir, uri);
                // The same ContentValues object is reused for the update, so it is cleared first
                // to send only IS_PENDING.
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                activity.getContentResolver().update(uri, values, null, null);
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                callBack.onSaveResult(1, "");
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onSaveResult(0, e.getMessage());
            }
        }
    }

    /**
     * Describes a video as an mp4 named after the source file, with all three timestamps set to
     * the given time and the size taken from the file's current length (0 if the file doesn't
     * exist).
     */
    public static ContentValues buildVideoValues(Activity mActivity, File appDir, long time) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + mActivity.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, appDir.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, appDir.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.SIZE, appDir.length());
        return values;
    }

    /**
     * A null argument or text that isn't a decimal number gives 0 instead of throwing; for example
     * "12.50" keeps its scale, while "abc" gives 0.
     */
    public static BigDecimal toBigDecimal(Object obj) {
        try {
            return new BigDecimal(obj.toString());
        } catch (Exception e) {
            return new BigDecimal("0");
        }
    }

    public static int toIntSafe(Object obj) {
        try {
            // DecimalFormat rounds half-even by default, so "2.5" gives 2 and "3.5" gives 4; null,
            // non-numeric text, or a value outside the int range gives 0.
            DecimalFormat df = new DecimalFormat("0");//取整
            String result1 = df.format(Double.valueOf(obj.toString()));//整数
            return Integer.parseInt(result1);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The yyyyMMdd text becomes an eight-digit int, so later days compare as larger numbers; the
     * format uses the device's default time zone.
     */
    public static int getTodayDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        return toIntSafe(date);
    }

    /**
     * The copy happens only when both the device and the app's targetSdkVersion are at least Q;
     * otherwise the method returns without writing anything.
     */
    public static void copyFileToUri(Context context, ContentResolver resolver, File file, Uri uri) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    Files.copy(file.toPath(), outputStream);
                }
            }
        } catch (IOException e) {
            // The IOException is rethrown unchanged through sneakyThrow, so callers such as
            // saveVideoToGallery catch it as a plain Exception.
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, the cast does nothing at runtime and the original checked exception
        // propagates unchanged; the RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" so the compiler treats that branch as ending.
        throw (T) throwable;
    }

    /**
     * UTF-8 form encoding turns spaces into "+" and reserved characters into percent escapes: "a
     * b&c" becomes "a+b%26c"; a null argument gives "".
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whole hours are dropped by the modulo, so only minutes and seconds within the current hour
     * remain: 3,725,000 ms (1 h 2 min 5 s) leaves 125,000 ms, which prints as "02:05".
     */
    public static String formatDuration(long durationMs) {
        long duration = durationMs % (60 * 60 * 1000);
        long minute = duration / (60 * 1000);
        long second = duration % (60 * 1000) / 1000;
        @SuppressLint("DefaultLocale") String result = String.format(Locale.CHINA, "%02d:%02d", minute, second);
        return result;
    }

    /**
     * Uses the application context held in AppContextHolder and reports the code through
     * updateCollectInfo each time it succeeds; if the package lookup fails, the result is 0.
     */
    public static int getVersionCode() {
        Context context = AppContextHolder.context;
        String packageName = context.getPackageName();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            UserManage.updateCollectInfo("App版本号", versionCode + "");
            AppLog.debug("devtag 获取当前版本号 versionCode = " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * An id stored under "uuid_deviceId" wins; otherwise sources are tried in order
     * (DeviceIdUtils, the wlan0 MAC address, the Android id, a random UUID), each only while the
     * id is still empty.
     */
    public static String getDeviceId(ContextWrapper contextWrapper) {
        PrefsUtils.getInstance();
        String deviceId = PrefsUtils.getPrefs().getString("uuid_deviceId", "");
        if (!TextUtils.isEmpty(deviceId) && deviceId != null) {
            return deviceId;
        }

        try {
            deviceId = DeviceIdUtils.getInstance(contextWrapper).deviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceIdUtils2.getAndroidId(contextWrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }

        // Storing whichever id was found makes later calls return it from preferences, so even a
        // random UUID stays stable for this install.
        PrefsUtils.getPrefs().edit().putString("uuid_deviceId", deviceId).apply();
        return deviceId;
    }

    /**
     * A null context gives false; otherwise the answer comes from checkNetworkCapability, which
     * may post a toast task when the network isn't validated.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        boolean result = false;
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                result = false;
            } else {
                if (ni.isConnected() && ni.getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                    result = checkNetworkCapability(ctx);
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * The mirror of isNetworkAvailable: a null context, no active network or a network that isn't
     * connected gives true; a connected network gives the inverse of its validation result.
     */
    public static boolean isNetworkUnavailable(Context ctx) {
        boolean result = true;
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                result = true;
            } else {
                if (ni.isConnected() && ni.getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                    result = checkNetworkCapability(ctx);
                    result = !result;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Bound to the main looper, so the tasks posted here run on the UI thread even when called
     * from a background thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns false only when the current activity's network is connected and validated; every
     * other case, including no current activity, returns true and usually queues a UI task of a
     * type that depends on the failure.
     */
    public static boolean checkNetworkAndNotify() {
        Activity context = AppContextHolder.getCurrentActivity();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                context.runOnUiThread(new WechatMissingToastRunnable(context, 1));
                return true;
            } else {
                if (ni.isConnected()) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        if (!checkNetworkCapability(context)) {
                            context.runOnUiThread(new OrderFailureToastRunnable(context, 1));
                        }
                        // checkNetworkCapability runs again here, so an unvalidated network posts
                        // its NetworkToastTask once per call.
                        return !checkNetworkCapability(context);
                    } else {
                        context.runOnUiThread(new OrderFailureHintRunnable(context, 1));
                        return true;
                    }
                } else {
                    // A network that isn't connected falls out of the branches and also ends in
                    // the final return true.
                    context.runOnUiThread(new ToastTask(context, 1));
                }
            }
        }
        return true;
    }


    /**
     * 获取mac地址
     */
    public static String getMacAddress() {
        // The address is read from the "MacAddress" preference first; only a non-empty stored
        // value skips the interface scan.
        PrefsUtils.getInstance();
        String macAddress = "";
        String macAdd = "";
        macAdd = PrefsUtils.getPrefs().getString("MacAddress", macAddress);
        if (macAdd.length() > 0) {
            return macAdd;
        }

        // 遍历NetworkInterface获取wlan0的mac地址
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the wlan0 interface is read; if there is no such interface, the loop ends
                // and the empty string is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon, with negative bytes
                    // printed unsigned; bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon
                    // is removed below to give "0A:FF".
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                macAddress = res1.toString();
                // An empty result is stored too, but because it is empty it doesn't short-circuit
                // the next call, which scans again.
                PrefsUtils.getPrefs().edit().putString("MacAddress", macAddress).apply();
                if (TextUtils.isEmpty(macAddress)) {
                    return "";
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * Type 1 returns the brand; any other value returns the model. If either field is missing from
     * the user bean, both are refilled from Build, saved and reported together.
     */
    public static String getPhoneBrandOrModel(int type) {
        String finalSign1 = UserManage.getUserBean().phoneBrand;
        String finalSign2 = UserManage.getUserBean().phoneModel;
        if (TextUtils.isEmpty(finalSign1) || TextUtils.isEmpty(finalSign2)) {
            finalSign1 = android.os.Build.BRAND;
            finalSign2 = android.os.Build.MODEL;
            UserManage.getUserBean().phoneBrand = finalSign1;
            UserManage.getUserBean().phoneModel = finalSign2;
            UserManage.saveUserBean();
            UserManage.updateCollectInfo("设备型号", finalSign1 + " " + finalSign2);
        }
        return type == 1 ? finalSign1 : finalSign2;
    }

    /**
     * The release string is read from Build once, then kept in the user bean and reported, so
     * later calls don't touch Build.
     */
    public static String getAndroidVersion() {
        String sign = UserManage.getUserBean().phoneAndroidVersion;
        if (TextUtils.isEmpty(sign)) {
            sign = android.os.Build.VERSION.RELEASE;
            UserManage.getUserBean().phoneAndroidVersion = sign;
            UserManage.saveUserBean();
            UserManage.updateCollectInfo("系统版本信息", sign);
        }
        return sign;
    }
    //保存到gallery

    public static ContentValues buildImageValues(Context context, File appDir, long time) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Images.Media.TITLE, appDir.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, appDir.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.SIZE, appDir.length());
        return values;
    }

    //保存到gallery
    public static ContentValues buildAudioValues(Context context, File appDir, long time) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Images.Media.TITLE, appDir.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, appDir.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.SIZE, appDir.length());
        return values;
    }

    public static WebView webView = null;


    /**
     * Height and width are cached as a pair: if either stored value is 0, both are measured,
     * stored with synchronous commits and reported as "width*height" before the height is
     * returned.
     */
    public static int getScreenHeight(Context context) {
        // 存起来，如果获取到就不每次都获取
        if (PrefsUtils.getPrefs().getInt("screen_height", 0) == 0 || PrefsUtils.getPrefs().getInt("screen_width", 0) == 0) {
            int width = 0;
            int height = 0;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // displayMetrics.xdpi ：这个属性的用处是X轴的物理密度，即横向手机屏幕的像素点除以长度（英寸代表）。
            // displayMetrics.ydpi ：这个属性的用处是Y轴的物理密度。
            //displayMetrics.heightPixels ：手机屏幕的实际像素高度.
            // displayMetrics.widthPixels  手机屏幕的实际像素宽度
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
            PrefsUtils.getPrefs().edit().putInt("screen_height", height).commit();
            PrefsUtils.getPrefs().edit().putInt("screen_width", width).commit();

            UserManage.updateCollectInfo("屏幕分辨率", width + "*" + height);
            return height;
        }

        return PrefsUtils.getPrefs().getInt("screen_height", 0);
    }

    //程序获取屏幕尺寸
    public static int getScreenWidth(Context context) {
        int height = 0;
        int width = 0;
        // 存起来，如果获取到就不每次都获取
        if (PrefsUtils.getPrefs().getInt("screen_height", 0) == 0 || PrefsUtils.getPrefs().getInt("screen_width", 0) == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            // displayMetrics.xdpi ：这个属性的用处是X轴的物理密度，即横向手机屏幕的像素点除以长度（英寸代表）。
            // displayMetrics.ydpi ：这个属性的用处是Y轴的物理密度。
            //displayMetrics.heightPixels ：手机屏幕的实际像素高度.
            // displayMetrics.widthPixels  手机屏幕的实际像素宽度

            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
            PrefsUtils.getPrefs().edit().putInt("screen_height", height).commit();
            PrefsUtils.getPrefs().edit().putInt("screen_width", width).commit();

            UserManage.updateCollectInfo("屏幕分辨率", width + "*" + height);

            return width;
        }
        return PrefsUtils.getPrefs().getInt("screen_width", 0);
    }

    /**
     * A channel already in the user bean is returned directly and reported only if its collect
     * count is still 0; otherwise the UMENG_CHANNEL meta-data value is read, reported and saved to
     * the bean.
     */
    public static String getChannel() {
        String umChannel = UserManage.getUmChannel();
        if (!TextUtils.isEmpty(umChannel)) {
            if (Integer.valueOf(UserManage.getUserBean().personalCollect.get("App下载渠道").getCollectCount()) == 0) {
                UserManage.updateCollectInfo("App下载渠道", umChannel);
            }
            return umChannel;
        }

        try {
            ApplicationInfo appInfo = AppContextHolder.context.getPackageManager().getApplicationInfo(AppContextHolder.context.getPackageName(), PackageManager.GET_META_DATA);
            umChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            UserManage.updateCollectInfo("App下载渠道", umChannel);
            UserManage.getUserBean().umChannel = umChannel;
            UserManage.saveUserBean();
        } catch (Exception e) {
            // If the meta-data is missing or unreadable, the exception is caught and the value
            // from UserManage.getUmChannel is returned unchanged.
            e.printStackTrace();
        }
        return umChannel;
    }

    //获取版本名
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a failed lookup reaches this fixed message; a successful lookup returns versionName
        // as it is.
        return "无法获取到版本号";
    }

    /**
     * Posting a NetworkToastTask with type 1 to the main thread is tried first; only if posting
     * throws is userAgent set from the http.agent system property before escaping.
     */
    public static String getUserAgent(Context context) {
        try {
            mainHandler.post(new NetworkToastTask(context, 1));
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * check network capability
     */
    public static boolean checkNetworkCapability(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities;
        capabilities = connectivityManager.getNetworkCapabilities(network);
        boolean validated = false;

        if (capabilities != null) {

            validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        AppLog.debug("网络是否可用 =》 " + validated);

        if (!validated) {
            // The task is posted, not run, so this method can be called off the UI thread.
            mainHandler.post(new NetworkToastTask(context, 0));
        }

        return validated;
    }

    @SuppressLint("MissingPermission")
    public static boolean isVpnConnected(Activity context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo vpnInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            boolean connected = vpnInfo != null && vpnInfo.isConnected();
            if (connected) {
                UserManage.logEventWithParam("vpn_wifi", "&vpn=true");
            }
            return connected;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A proxy counts as enabled only when the host property is non-empty and a port property
     * exists; a port value that isn't a number makes parseInt throw out of this method.
     */
    public static boolean isProxyEnabled() {
        // 获取代理配置
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPortString = System.getProperty("http.proxyPort");
        int proxyPort;
        if (proxyPortString == null) {
            proxyPort = -1;
        } else {
            proxyPort = Integer.parseInt(proxyPortString);
        }
        boolean isProxyEnabled = !TextUtils.isEmpty(proxyHost) && proxyPort != -1;
        if (isProxyEnabled) {
            UserManage.logEventWithParam("vpn_wifi", "&wifi=true");
        }
        return isProxyEnabled;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppContextHolder.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断Activity是否不可用
     */
    public static boolean isActivityUnusable(Activity activity) {
        return (activity == null || activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * 判断Activity是否不可用
     */
    public static boolean isActivityDead(Activity activity) {
        return (activity == null || activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * 判断是否是华为渠道
     */
    public static boolean isHuaweiChannel() {
        try {
            if (UserManage.getUmChannel().equals("huawei")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
