/*
 * Runnable meant to be posted to the UI thread for an activity: type 0 shows a
 * PopPictureIllegalReminder popup, and every other type shows a short fixed toast.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.pop.PopPictureIllegalReminder;

public final class UiActionRunnable implements Runnable {

    public final Activity activity;

    public final int type;

    public UiActionRunnable(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is special; any other value, including negative ones, takes the toast branch.
        switch (type) {
            case 0:
                PopPictureIllegalReminder pictureIllegalReminder = new PopPictureIllegalReminder(activity);
                pictureIllegalReminder.showPopupWindow();
                break;
            default:
                Toast.makeText(activity, "商品请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
