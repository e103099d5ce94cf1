/*
 * Handles the result map of a multiple-permission request and, once the needed media permissions
 * are granted, clicks the upload button again so picking continues. From Android 13 only the
 * images permission counts; earlier versions need both storage permissions.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;
import java.util.Set;

/**
 * 权限请求结果回调
 * AI换图页面
 */
public final class PermissionResultCallback implements ActivityResultCallback {

    public final MellaZoRedrawFragment fragment;

    public PermissionResultCallback(MellaZoRedrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map<String, Boolean> resultMap = (Map) obj;
        Set<String> keySet = resultMap.keySet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上只需要读取图片权限
            for (String key : keySet) {
                // Other keys are ignored; a denied or absent images entry ends the method without
                // clicking.
                if (key.equals("android.permission.READ_MEDIA_IMAGES")) {
                    Boolean result = resultMap.get(key);
                    if (result != null && result) {
                        fragment.binding.tvUploadBtn.performClick();
                        return;
                    }
                }
            }
            return;
        }

        // Android 13以下需要同时拥有读取外部存储和写入外部存储权限
        int count = 0;
        for (String key : keySet) {
            Boolean result = resultMap.get(key);
            if (key.equals("android.permission.READ_EXTERNAL_STORAGE") || key.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (result != null && result) {
                    count++;
                }
            }
        }
        // count reaches 2 only when both storage permissions are granted; for example, read
        // granted and write denied gives 1, and nothing happens.
        if (count == 2) {
            fragment.binding.tvUploadBtn.performClick();
        }
    }
}
