/*
 * Click listener with two behaviours, picked by constructor. The two-argument form (kind 0)
 * dismisses a reminder popup and opens this app's details page in system settings with request
 * code 1002. The three-argument form (kind 1) selects a video style row and saves the chosen style
 * in the user bean.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fentedex.baselib.entities.VideoStyleEnum;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopReminder;

import welnotia.adapter.VideoStyleAdapter;

import razerdp.basepopup.BasePopupWindow;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Holds 1002 for kind 0, but the adapter position for kind 1.
     */
    public final int requestCode;

    public ReminderClickListener(PopReminder target, Context payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.requestCode = 1002;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BasePopupWindow popReminder = (PopReminder) this.target;
                // The payload must be an Activity, since the settings screen is started for a
                // result that returns to it.
                Context context = (Context) this.payload;
                int i = this.requestCode;
                popReminder.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ((Activity) context).startActivityForResult(intent, i);
                break;
            }
            default: {
                VideoStyleAdapter videoStyleAdapter = (VideoStyleAdapter) this.target;
                int i2 = this.requestCode;
                VideoStyleEnum videoStyleEnum = (VideoStyleEnum) this.payload;
                // The style is stored and saved before notifyDataChanged, so the saved choice
                // already matches the highlighted row when the list redraws.
                videoStyleAdapter.selectedPosition = i2;
                UserManage.getUserBean().pictureOldModel = videoStyleEnum;
                UserManage.saveUserBean();
                videoStyleAdapter.notifyDataChanged();
                break;
            }
        }
    }

    public ReminderClickListener(VideoStyleAdapter videoStyleAdapter, int i, VideoStyleEnum videoStyleEnum) {
        this.kind = 1;
        this.target = videoStyleAdapter;
        this.requestCode = i;
        this.payload = videoStyleEnum;
    }

}
