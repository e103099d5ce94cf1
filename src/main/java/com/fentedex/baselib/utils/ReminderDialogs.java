/*
 * Shows permission-related prompts: a PopReminder whose confirm button opens this app's settings
 * page, and a ConfirmDialog that does the same with a caller-chosen request code. The two arrays
 * hold the storage and camera permission names.
 */
package com.fentedex.baselib.utils;

import android.content.Context;
import android.view.View;

import com.fentedex.baselib.pop.PopReminder;

import app.popup.listener.ConfirmDialog;

public final class ReminderDialogs {
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] cameraPermissions = {"android.permission.CAMERA"};

    public static void showReminder(final Context context, String str, View.OnClickListener onClickListener) {
        ToggleVisibilityClickListener reminderClickListener;
        PopReminder popReminder = new PopReminder(context);
        // Without a cancel listener, ReminderClickListener is passed to showMessage. With one, the
        // text and both buttons are set directly, and confirm opens settings with request code
        // 1002 through ToggleVisibilityClickListener kind 0.
        if (onClickListener == null) {
            popReminder.showMessage(str, new ReminderClickListener(popReminder, context));
            popReminder.showPopupWindow();
            return;
        }
        reminderClickListener = new ToggleVisibilityClickListener(1002, 0, popReminder, context);
        popReminder.message = str;
        popReminder.messageText.setText(str);
        popReminder.confirmButton.setOnClickListener(reminderClickListener);
        popReminder.cancelButton.setOnClickListener(onClickListener);
        popReminder.showPopupWindow();
    }

    public static void showMessageDialog(Context context, int i, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // i becomes the request code of the settings result delivered back to the activity.
        confirmDialog.confirmListener = new DialogActionClickListener(i, 0, confirmDialog, context);
        confirmDialog.message = message;
        confirmDialog.show();
    }

}
