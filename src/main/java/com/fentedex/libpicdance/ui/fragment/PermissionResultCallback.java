/*
 * Receives the map of requested permissions to grant results. It either resumes the album action
 * by clicking its button again or records that storage access was refused. Which permissions count
 * depends on the platform level: one image permission on Android 13 and later, and two storage
 * permissions below it.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.utils.PrefsUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final CalleDorUploadFragment view;

    public PermissionResultCallback(CalleDorUploadFragment view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(Object o) {
        Map permissionMap = (Map) o;
        Set keys = permissionMap.keySet();
        int currentAPI = Build.VERSION.SDK_INT;
        if (currentAPI >= Build.VERSION_CODES.TIRAMISU) {
            Iterator permissionKeyIterator = keys.iterator();

            while (permissionKeyIterator.hasNext()) {
                String permission = (String) permissionKeyIterator.next();
                if (permission.equals("android.permission.READ_MEDIA_IMAGES")) {
                    Boolean permissionValue = (Boolean) permissionMap.get(permission);
                    // Only the first READ_MEDIA_IMAGES entry decides the outcome. If the map holds
                    // no such key, neither branch runs and nothing happens.
                    if (permissionValue != null && permissionValue) {
                        this.view.binding.btnChooseAlbum.performClick();
                    } else {
                        PrefsUtils.setStorePermissionDenied();
                    }
                    return;
                }
            }
        } else {
            // A map that lacks either storage permission, or has either one denied, stays below 2
            // and is recorded as denied.
            int permission_count = 0;
            Iterator permissionKeyIterator = keys.iterator();
            while (permissionKeyIterator.hasNext()) {
                String permission = (String) permissionKeyIterator.next();
                Boolean permissionValue = (Boolean) permissionMap.get(permission);
                // Only true values for these two names are counted. Other permissions in the map
                // are ignored.
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) && permissionValue != null && permissionValue) {
                    ++permission_count;
                }
            }
            // 两个存储权限都已授予时才继续
            if (permission_count == 2) {
                this.view.binding.btnChooseAlbum.performClick();
            } else {
                PrefsUtils.setStorePermissionDenied();
            }
        }
    }
}
