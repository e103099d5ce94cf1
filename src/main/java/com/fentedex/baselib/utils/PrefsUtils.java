/*
 * Reads and writes individual settings in the "sp_config" shared preferences through getPrefs,
 * which every accessor calls anew. Values written with commit are on disk when the call returns,
 * while apply writes in the background. isAuditPassed combines the stored audit flag with the
 * channel and network state, and saveUserBean serializes the user bean to JSON under "userBean".
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;

import json.GsonHelper;

/**
 * 单例保存配置
 */
public final class PrefsUtils {
    public static volatile PrefsUtils instance;

    /**
     * A synchronous write, so a read right after sees the new count.
     */
    public static void setPicDanceMakeNum(int num) {
        PrefsUtils.getPrefs().edit().putInt("pic_dance_make_num", num).commit();
    }

    /**
     * dft is returned when no audit flag is stored.
     */
    public static int getAuditFlag(int dft) {
        return PrefsUtils.getPrefs().getInt("audit", dft);
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance. The static helpers do not use it.
     */
    public static PrefsUtils getInstance() {
        if (instance == null) {
            synchronized (PrefsUtils.class) {
                if (instance == null) {
                    instance = new PrefsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Other channels pass only when the stored flag is 0; its default of 1 means a missing flag
     * fails. vivo passes with proxy or VPN on, with flag 0 (default 0, so missing passes), or when
     * androidx.appcompat.app.AppStateHelpers.adType is 1.
     */
    public static boolean isAuditPassed() {
        boolean z = false;
        if (!UserManage.getUmChannel().equals("vivo")) {
            if (PrefsUtils.getPrefs().getInt("audit", 1) == 0) {
                return true;
            }
            return false;
        } else {
            Activity activity = AppContextHolder.getCurrentActivity();
            // The proxy and VPN check comes first, so with either one active the stored flag is
            // never read.
            if (AppInfo.isProxyEnabled() || AppInfo.isVpnConnected(activity)) {
                return true;
            }
            if (PrefsUtils.getPrefs().getInt("audit", 0) == 0) {
                z = true;
            }
            if (androidx.appcompat.app.AppStateHelpers.adType == 1) {
                return true;
            }
            return z;
        }
    }

    public static String getLastRecordDrawId() {
        return PrefsUtils.getPrefs().getString("RECORD_LAST_DRAWID", "");
    }

    /**
     * Requires AppContextHolder.context to be set before any setting is read or written; the
     * application context is used rather than the stored one.
     */
    public static SharedPreferences getPrefs() {
        return AppContextHolder.context.getApplicationContext().getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    }

    public static Boolean getStorePermissionDenied() {
        return PrefsUtils.getPrefs().getBoolean("STORE_PERMISSION_DENIED", false);
    }

    /**
     * Returns 0 when no registration time has been stored.
     */
    public static long getRegisterTimeMillis() {
        return PrefsUtils.getPrefs().getLong("register_time_millis", 0);
    }

    public static String getXinTongYuanOaid() {
        return PrefsUtils.getPrefs().getString("XIN_TONG_YUAN_OAID", "");
    }

    public static void setUserState(int code) {
        PrefsUtils.getPrefs().edit().putInt("user_state", code).apply();
    }


    /**
     * A serialization or write failure is printed and sent as a saveUserData event instead of
     * propagating.
     */
    public static void saveUserBean(UserBean user) {
        try {
            GsonHelper gsonHelper = new GsonHelper();
            String userBeanJson = gsonHelper.toJson(user);
            PrefsUtils.getPrefs().edit().putString("userBean", userBeanJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
            UserManage.logEventWithParam("saveUserData", "&msg=" + e);
        }
    }

    /**
     * Only ever sets the flag to true; this class has no setter that clears it.
     */
    public static void setStorePermissionDenied() {
        PrefsUtils.getPrefs().edit().putBoolean("STORE_PERMISSION_DENIED", true).apply();
    }
}
