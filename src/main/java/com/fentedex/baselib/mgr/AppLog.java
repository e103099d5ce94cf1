package com.fentedex.baselib.mgr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * 日志工具类. Every message goes to logcat under one tag; the level is the method's name.
 */
public final class AppLog {

    public static final String TAG = "AppLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    /**
     * Softens a picture for a thumbnail that sits under an overlay: it is shrunk to an eighth and
     * scaled back with filtering. The context is the caller's screen or the app.
     */
    public static Bitmap processBitmap(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
