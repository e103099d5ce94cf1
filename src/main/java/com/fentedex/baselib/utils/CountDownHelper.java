/*
 * Supplies the listener contract and zero-padding formatter that VipCountDownTimer uses to report
 * each tick as whole and split time strings.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class CountDownHelper {
    public CountDownTimer countDownTimer;
    public static volatile CountDownHelper instance;
    public CountDownHelper(Activity activity) {
        Context context = new WeakReference<>(activity).get();
        Handler mainHandler = new Handler(Looper.getMainLooper());
    }

    public interface CountDownListener {
        void onTick(String countTime, String minTens, String minOnes, String secTens, String secOnes, String d, String h, String m, String s, String ms);

        void onFinish();
    }

    /**
     * Builds a pattern such as %02d, so value 7 with amount 2 gives "07"; longer numbers are not
     * cut, so 123 stays "123".
     */
    public static String formatPadded(int value, int amount) {
        String formatPattern = "%0" + amount + "d";
        return String.format(Locale.getDefault(), formatPattern, value);
    }
}
