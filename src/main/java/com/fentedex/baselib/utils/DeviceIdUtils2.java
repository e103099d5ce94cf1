/*
 * Derives a per-install user code from device identifiers and records which identifier it came
 * from. initUserCode first gathers OAID, IMEI, Android ID and MAC through getters that cache in
 * static fields or shared preferences and report newly obtained values via
 * UserManage.updateCollectInfo. Only when UserManage holds no user code does resolveUserCode pick
 * the first usable identifier, and createUserCode hashes it and saves it on the user bean. Two
 * preference files are involved: the "sp_config" file from PrefsUtils holds IMEI and Android ID,
 * while "xsbusisdk_common" holds OAID and MAC.
 */
package com.fentedex.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 关于用户编号的获取和设置
 */
public final class DeviceIdUtils2 {
    // Placeholder OAID values that are not accepted as device ids
    public static final ArrayList invalidIds = new ArrayList<String>(Arrays.asList("0000000000000000", "00000000-0000-0000-0000-000000000000", "0000000000000000000000000000000000000000000000000000000000000000", "00000000000000000000000000000000"));

    /**
     * MAC strings that resolveUserCode skips; contains is an exact string match, so any other
     * formatting of these addresses is not rejected.
     */
    public static final ArrayList invalidMacs = new ArrayList<String>(Arrays.asList("020000000000", "02:00:00:00:00:00", "00:02:00:00:00:00"));

    /**
     * Process-wide IMEI cache: null means not looked up yet, while "" means looked up with nothing
     * found, and getDeviceImei treats both a value and "" as final.
     */
    public static String imei;

    /**
     * Last Android ID seen by getAndroidId; every call overwrites it from preferences first, so it
     * does not let a call skip any work.
     */
    public static String androidId;

    /**
     * OAID accepted by setOaid in this process; once it is non-null, every later setOaid call
     * fails.
     */
    public static String oaid;

    /**
     * Builds the user code as MD5 of "talrevia" + source id, logs the source and saves the code on
     * the user bean. With includeUuid a fresh random UUID replaces the input, so every such call
     * yields a different code.
     */
    public static String createUserCode(String input, String type, boolean includeUuid) {
        String extensionId = input;
        String extensionTag = type;
        // The tag also switches to "uuid", so the logged extStr shows the UUID that was actually
        // hashed rather than the caller's value.
        if (includeUuid) {
            extensionId = UUID.randomUUID().toString();
            extensionTag = "uuid";
        }
        // Example: input "abc" hashes the string "talreviaabc" into a 32-character lowercase hex
        // code; the same non-UUID input always gives the same code.
        String userCode = md5("talrevia" + extensionId);
        UserManage.sendActionLog("createUserCode", userCode, "&tag=" + extensionTag + "&extStr=" + extensionId);
        Log.d("wdc", "devtrace createUserId" + " - " + extensionTag + "=" + extensionId);
        Log.d("wdc", "devtrace createUserId - " + userCode);

        // initUserCode sets and saves the same value again after this returns.
        UserManage.getUserBean().userCode = userCode;
        UserManage.saveUserBean();

        return userCode;

    }

    /**
     * Picks the first non-empty identifier in the order OAID, IMEI, Android ID, MAC, where the MAC
     * must also not be in invalidMacs. A chosen value of "unknown" is replaced by a random UUID,
     * so inputs ("", "unknown", "x", "y") yield a UUID-based code tagged "uuid" instead of falling
     * through to the Android ID. If nothing qualifies, a UUID is used as well.
     */
    public static String resolveUserCode(String input1, String input2, String input3, String input4) {

        String type = input1;
        if (!TextUtils.isEmpty(input1)) {
            return createUserCode(type, "oaid", type.equals("unknown"));
        }
        if (!TextUtils.isEmpty(input2)) {
            return createUserCode(input2, "imei", input2.equals("unknown"));
        }
        if (!TextUtils.isEmpty(input3)) {
            return createUserCode(input3, "androidid", input3.equals("unknown"));
        }
        if (!TextUtils.isEmpty(input4) && !invalidMacs.contains(input4)) {
            return createUserCode(input4, "mac", input4.equals("unknown"));
        }
        return createUserCode("", "", true);
    }

    /**
     * Returns the stored Android ID when present; otherwise it reads the system value, stores it,
     * turns null into "" and reports it. An empty result is not treated as final, so the system is
     * asked again on the next call.
     */
    public static String getAndroidId(Context context) {
        androidId = PrefsUtils.getPrefs().getString("androidId", "");
        AppLog.debug("getAndroidId 本地 _androidId -> " + androidId);
        if (androidId.isEmpty()) {
            try {
                String id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                androidId = id;
                PrefsUtils.getPrefs().edit().putString("androidId", id).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }

            UserBean currentUser = UserManage.cachedUser;
            UserManage.updateCollectInfo("AndroidID", androidId);
            AppLog.debug("getAndroidId 从系统获取 Android Id => " + androidId);
        }
        return androidId;

    }

    /**
     * Reads the value setOaid writes under "diao"; "" means none has been stored.
     */
    public static String getCachedOaid(Context context) {
        return context.getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE).getString("diao", "");
    }

    /**
     * Tries the stored value, then TelephonyManager.getImei on API 26 and above, then reflection
     * on older versions, then AppInfo.getDeviceId. Each path stores its result in preferences, and
     * any failure is swallowed, so the method can return null or "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String str = PrefsUtils.getPrefs().getString("imei", "");
        if (!str.isEmpty()) {
            return str;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // On API 26 and above the result is stored and returned as is, without the later
            // fallbacks, even when it is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                str = tm.getImei();
                PrefsUtils.getPrefs().edit().putString("imei", str).apply();
                return str;
            }
            try {
                if (TextUtils.isEmpty(str)) {
                    // getImei is public only from API 26, so older versions reach it through
                    // reflection.
                    Method method = tm.getClass().getDeclaredMethod("getImei");
                    method.setAccessible(true);
                    str = (String) method.invoke(tm);
                }
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(str)) {
                str = AppInfo.getDeviceId(AppContextHolder.context);
                PrefsUtils.getPrefs().edit().putString("imei", str).apply();
                // A 15-character value returns at once; any other value falls through to the final
                // store, which writes the same value again.
                if (str != null && str.length() == 15) {
                    return str;
                }
            }
        } catch (Throwable ignored) {
        }
        PrefsUtils.getPrefs().edit().putString("imei", str).apply();
        return str;
    }

    /**
     * Resolves the IMEI once per process: getImei first, then DeviceIdUtils, preferring its
     * deviceId and using deviceIdSlot2 only when deviceId is empty and slot 2 is non-null.
     */
    public static String getDeviceImei(Context context) {

        if (imei == null) {
            try {
                imei = DeviceIdUtils2.getImei(context);
                if (TextUtils.isEmpty(imei)) {
                    DeviceIdUtils instance = DeviceIdUtils.getInstance(context);
                    if (instance.deviceIdSlot2 != null) {
                        if (TextUtils.isEmpty(instance.deviceId)) {
                            imei = instance.deviceIdSlot2;
                        } else {
                            imei = instance.deviceId;
                        }
                    } else {
                        imei = instance.deviceId;
                    }
                }
            } catch (Throwable ignored) {
            }
            // Normalizing to "" makes imei non-null, so later calls return at once even when no
            // IMEI was found.
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
            PrefsUtils.getPrefs().edit().putString("imei", imei).apply();
            UserBean currentUser = UserManage.cachedUser;
            UserManage.updateCollectInfo("IMEI", imei);

        }
        AppLog.debug("getDevice getImei = " + imei);
        return imei;
    }

    /**
     * Computes the MAC only when the preference key is absent. A lookup that yields "" is not
     * stored, so it is retried on the next call, while a stored value is returned without being
     * reported again.
     */
    public static String getMacAddress(Context context) {
        String str = "";
        try {
            SharedPreferences sp = context.getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE);
            String id = sp.getString(androidx.activity.DevicePrefKeys.macAddressKey(), null);
            str = id;
            if (id == null) {
                str = getMacFromHardware();
                AppLog.debug("devtrace getMacAddress mac -> " + str);
                if (!TextUtils.isEmpty(str)) {
                    // commit writes synchronously, unlike the apply calls used for IMEI and
                    // Android ID.
                    sp.edit().putString(androidx.activity.DevicePrefKeys.macAddressKey(), str).commit();
                }
                UserManage.updateCollectInfo("MAC 地址", str);
            }
        } catch (Throwable ignored) {
        }
        return str;
    }

    /**
     * Scans network interfaces for the first one named wlan0, ignoring case, and formats its
     * hardware address as uppercase colon-separated hex. No such interface, a null address or an
     * exception all give "".
     */
    public static String getMacFromHardware() {
        String targetName = "wlan0";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                AppLog.debug("devtrace acsParams getMacFromHardware nif.getName:" + nif.getName());
                if (!nif.getName().equalsIgnoreCase(targetName)) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    AppLog.debug("devtrace acsParams getMacFromHardware macBytes:" + b);
                    // %02X prints a byte as its unsigned value, so bytes {0x02, (byte)0xAB} build
                    // "02:AB:", and dropping the trailing colon below gives "02:AB".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                AppLog.debug("devtrace acsParams getMacFromHardware mac:" + res1);
                return !TextUtils.isEmpty(res1.toString()) ? res1.toString() : "";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Always runs all four identifier getters, with their caching and reporting side effects, even
     * when a user code already exists; a new code is only created when UserManage returns an empty
     * one.
     */
    public static String initUserCode(final Context context) {
        final String oaid = getCachedOaid(context);
        String imei = getDeviceImei(context);
        String androidId = getAndroidId(context);
        String macAddress = getMacAddress(context);
        String userCode = UserManage.getUserCode("initUserCode");
        AppLog.debug("user code -> " + userCode);
        if (TextUtils.isEmpty(userCode)) {
            userCode = resolveUserCode(oaid, imei, androidId, macAddress);
            UserManage.getUserBean().userCode = userCode;
            UserManage.saveUserBean();
            // When no OAID was cached, the new user code is offered to setOaid, which stores it
            // under the OAID key only if no OAID was accepted yet in this process; both callback
            // outcomes are ignored.
            if (TextUtils.isEmpty(oaid)) {
                setOaid(context, userCode, new OaidCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
        return userCode;
    }

    /**
     * MD5
     */
    public static String md5(String input) {
        // Returns "" for null or empty input and when MD5 is unavailable. Otherwise each of the 16
        // digest bytes is masked to 0..255 and zero-padded to two hex digits, e.g. byte 0x05
        // becomes "05", giving 32 lowercase characters.
        String ret = "";
        if (TextUtils.isEmpty(input)) {
            return ret;
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(input.getBytes());
            for (byte b : hash) {
                int i = b & 0xFF;
                String hex = Integer.toHexString(i);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                ret += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return ret;
        }
        return ret;
    }

    /**
     * Accepts only the first valid OAID of the process: a second call, an empty value or one
     * listed in invalidIds triggers onFailure. An accepted value is reported masked and then
     * persisted only if nothing is stored yet; when something is, the method returns without
     * calling either callback.
     */
    public static void setOaid(Context context, String oaid, OaidCallback callback) {
        AppLog.debug("devtrace setDeviceID theOAID -> " + DeviceIdUtils2.oaid);
        AppLog.debug("devtrace setDeviceID oaid -> " + oaid);
        if (DeviceIdUtils2.oaid != null || TextUtils.isEmpty(oaid) || DeviceIdUtils2.invalidIds.contains(oaid)) {
            callback.onFailure();
            return;
        }
        DeviceIdUtils2.oaid = oaid;
        String maskedOaid;
        try {
            // Keeps the first and last four characters, e.g. "abcdefghij" becomes
            // "abcd*********ghij"; a value shorter than four characters makes substring throw and
            // is reported unmasked.
            maskedOaid = oaid.substring(0, 4) + "*********" + oaid.substring(oaid.length() - 4, oaid.length());
        } catch (Exception e) {
            e.printStackTrace();
            maskedOaid = oaid;
        }
        UserManage.updateCollectInfo("OAID", maskedOaid);
        if (!TextUtils.isEmpty(getCachedOaid(context))) {
            return;
        }
        AppLog.info("wdc setDeviceID OAID5:" + oaid);
        SharedPreferences sp = context.getSharedPreferences("xsbusisdk_common", Context.MODE_PRIVATE);
        // commit is synchronous, so getCachedOaid sees the value as soon as this returns.
        sp.edit().putString("diao", oaid).commit();
        callback.onSuccess();

    }

    /**
     * Outcome of setOaid; a call that finds an OAID already stored invokes neither method.
     */
    public interface OaidCallback {
        void onSuccess();

        void onFailure();
    }

}
