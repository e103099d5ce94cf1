/*
 * Counts down from a given duration and passes each remaining time to a
 * CountDownHelper.CountDownListener as a formatted string plus separate digit and padded fields,
 * ending with an all-zero tick before onFinish.
 */
package com.fentedex.baselib.utils;

import android.os.CountDownTimer;

import java.util.Locale;

public final class VipCountDownTimer extends CountDownTimer {
    public final CountDownHelper manager;
    public final int intervalMillis;
    public final CountDownHelper.CountDownListener listener;

    // 构造函数
    public VipCountDownTimer(CountDownHelper manager, long totalMillis, CountDownHelper.CountDownListener listener) {
        // The 1 ms interval asks for a tick as often as the main looper allows; intervalMillis is
        // fixed at 1000, so onTick always uses the hours format.
        super(totalMillis, 1);
        this.manager = manager;
        this.intervalMillis = (int) 1000L;
        this.listener = listener;
    }

    // 实现倒计时结束逻辑
    @Override
    public final void onFinish() {
        // CountDownTimer does not tick at zero, so the display is zeroed here before onFinish
        // runs.
        listener.onTick("00:00:00:000", "0", "0", "0", "0", "0", "00", "00", "00", "000");
        listener.onFinish();
    }

    // 实现每次倒计时间隔的逻辑
    @Override
    public final void onTick(long millisUntilFinished) {
        // 3,723,456 ms gives hours 1, minutes 2, seconds 3, ms 456, so countTime is
        // "01:02:03:456". Hours are not wrapped at 24.
        int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)));
        int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
        int seconds = (int) ((millisUntilFinished / 1000) % 60);
        int milliseconds = (int) (millisUntilFinished % 1000);
        String timeFormat = "%02d:%02d:%03d";
        String countTime = String.format(Locale.getDefault(), timeFormat, minutes, seconds, milliseconds);
        if (intervalMillis == 1000) {
            timeFormat = "%02d:%02d:%02d:%03d";
            countTime = String.format(Locale.getDefault(), timeFormat, hours, minutes, seconds, milliseconds);
        }
        String formattedHours = CountDownHelper.formatPadded(hours, 2);
        String formattedMinutes = CountDownHelper.formatPadded(minutes, 2);
        String formattedSeconds = CountDownHelper.formatPadded(seconds, 2);
        String formattedMilliseconds = CountDownHelper.formatPadded(milliseconds, 3);

        // The d argument is whole days, hours / 24, while h still carries the full hour count, so
        // 25 hours sends d "1" and h "25".
        listener.onTick(countTime, String.valueOf(minutes / 10), String.valueOf(minutes % 10), String.valueOf(seconds / 10),
                String.valueOf(seconds % 10), String.valueOf(hours / 24), formattedHours, formattedMinutes, formattedSeconds,
                formattedMilliseconds);
    }
}
