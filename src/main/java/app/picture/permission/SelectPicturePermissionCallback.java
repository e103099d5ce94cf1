/*
 * Handles the answer to a storage permission request. When access is granted it loads the picture
 * list; otherwise it records the denial in preferences and closes the activity. The result API
 * delivers a map keyed by permission name, and which entries count depends on the Android version.
 */
package app.picture.permission;

import android.Manifest;
import android.os.Build;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.PrefsUtils;

import java.util.Map;
import java.util.Set;

import androidx.activity.result.ActivityResultCallback;

public final class SelectPicturePermissionCallback implements ActivityResultCallback {
    public final SelectPictureActivity activity;

    public SelectPicturePermissionCallback(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        int permission = 0;

        Map<String, Boolean> grantResults = (Map<String, Boolean>) obj;
        Set<String> permissions = grantResults.keySet();
        // From Android 13 (TIRAMISU) only the READ_MEDIA_IMAGES entry matters. If the map has no
        // such entry, neither branch runs and the activity stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission_extra : permissions) {
                if (permission_extra.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    Boolean value = grantResults.get(permission_extra);
                    if (value != null && value) {
                        AppLog.debug("jdx 权限获取成功0");
                        activity.loadPictureList();
                        return;
                    } else {
                        PrefsUtils.setStorePermissionDenied();
                        activity.finish();
                    }
                }
            }
        } else {
            for (String permission_extra : permissions) {
                Boolean value = grantResults.get(permission_extra);
                // Only the two storage permissions are considered, and a null or false value adds
                // nothing to the count.
                if (permission_extra.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        permission_extra.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (value != null && value) {
                        permission++;
                    }
                }
            }

            // Both storage permissions must be granted. For example, read granted and write denied
            // gives a count of 1, which records the denial and finishes.
            if (permission == 2) {
                AppLog.debug("jdx 权限获取成功1");
                activity.loadPictureList();
                return;
            } else {
                PrefsUtils.setStorePermissionDenied();
                activity.finish();
            }
        }
    }
}
