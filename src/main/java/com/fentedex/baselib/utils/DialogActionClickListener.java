/*
 * A single click listener whose behaviour is chosen by kind, with target and payload cast to
 * match. Kind 0 dismisses a confirm dialog and opens this app's system settings page. Kind 1
 * launches the template activity from a dance-style adapter. Any other kind updates a
 * beauty-option selection. The four-argument constructor takes position first and kind second; the
 * three-argument one fixes kind 2.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.fentedex.libpicdance.ui.CalleDorMakeActivity;
import com.fentedex.libpicdance.ui.CalleDorMoreTemplateActivity;

import app.picture.list.BaseDialog;
import app.popup.listener.ConfirmDialog;
import app.calledor.DanceStyleGroupAdapter;
import app.home.adapters.BeautyOptionAdapter;
import app.camera.filter.BeautyItem;
import json.GsonHelper;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Request code for kind 0; list position for kinds 1 and 2.
     */
    public final int position;

    public DialogActionClickListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The payload must be an Activity for startActivityForResult. The result returns
                // to it with position as the request code, e.g. the value passed to
                // ReminderDialogs.showMessageDialog.
                BaseDialog confirmDialog = (ConfirmDialog) this.target;
                Context context = (Context) this.payload;
                int i = this.position;
                confirmDialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ((Activity) context).startActivityForResult(intent, i);
                break;
            }
            case 1: {
                DanceStyleGroupAdapter danceStyleGroupAdapter = (DanceStyleGroupAdapter) this.target;
                int i2 = this.position;
                DanceStyleGroupAdapter.OnStyleChosenListener onStyleChosenListener = danceStyleGroupAdapter.listener;
                // With no listener set, the click does nothing.
                if (onStyleChosenListener != null) {
                    // The listener must be an CalleDorMakeActivity. Any other implementation
                    // throws ClassCastException here.
                    CalleDorMakeActivity calleDorMakeActivity = (CalleDorMakeActivity) onStyleChosenListener;
                    ActivityResultLauncher<Intent> launcher = calleDorMakeActivity.DanceStyleLauncher;
                    // Serializes the activity's current style config, so the launched activity
                    // receives it as the params string extra along with the tapped position.
                    String params = new GsonHelper().toJson(calleDorMakeActivity.danceStyleConfigEntity);
                    Intent intent2 = new Intent(calleDorMakeActivity, CalleDorMoreTemplateActivity.class);
                    intent2.putExtra("params", params);
                    intent2.putExtra("position", i2);
                    launcher.launch(intent2);
                    break;
                } else {
                    break;
                }
            }
            default: {
                BeautyOptionAdapter beautyOptionAdapter = (BeautyOptionAdapter) this.target;
                int i3 = this.position;
                BeautyItem beautyItem = (BeautyItem) this.payload;
                // Toggles the row first, then applies the item's first option only when a listener
                // is set. mList must not be empty, or get(0) throws.
                beautyOptionAdapter.toggleSelection(i3);
                if (beautyOptionAdapter.optionListener != null) {
                    beautyOptionAdapter.selectOption(beautyItem.mList.get(0));
                    break;
                } else {
                    break;
                }
            }
        }
    }

    public DialogActionClickListener(BeautyOptionAdapter beautyOptionAdapter, int i, BeautyItem beautyItem) {
        this.kind = 2;
        this.target = beautyOptionAdapter;
        this.position = i;
        this.payload = beautyItem;
    }
}
