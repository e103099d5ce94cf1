/*
 * Dialog answer handler: when the user agrees, it asks the activity for the given permissions with
 * the fixed request code 13. A refusal does nothing.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;

import com.fentedex.baselib.utils.DialogUtils;

public final class PermissionRequestCallback implements DialogUtils.AgreeCallback {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequestCallback(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        // The activity's permission-result handler receives 13 as requestCode.
        requestCode = 13;
    }

    @Override
    public final void onResult(boolean isShow) {
        if (isShow) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
