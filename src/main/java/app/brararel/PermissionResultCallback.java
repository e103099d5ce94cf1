/*
 * Handles the result of a multi-permission request made before picking album images. On Android 13
 * and later, only the READ_MEDIA_IMAGES grant matters; earlier versions need both the external
 * storage read and write grants. On success, it replays the click on the album button chosen by
 * the host's currentMode and slot index. On refusal, it records the denial in preferences.
 */
package app.brararel;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.PrefsUtils;

import java.util.Map;
import java.util.Set;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final ImgVideoFragment host;
    public PermissionResultCallback(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onActivityResult(final Object o) {
        Map<String, Boolean> map = (Map) o;
        Set<String> keys = map.keySet();
        // TIRAMISU is API level 33, where the media image permission takes the place of storage
        // access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the READ_MEDIA_IMAGES entry is acted on, then the method returns; if the map
            // lacks that entry, nothing happens.
            for (String p : keys) {
                if (p.equals("android.permission.READ_MEDIA_IMAGES")) {
                    Boolean granted = map.get(p);
                    if (granted != null && granted) {
                        AppLog.debug("wdc 权限获取成功0");
                        // Mode 0 clicks the single upload view. Mode 1 picks left or right by
                        // doubleSlot, and mode 2 picks left, middle or right by thirdSlot. Any
                        // other mode clicks nothing.
                        if (host.currentMode == 0) {
                            host.binding.singleImgUploadView.performClick();
                        } else if (host.currentMode == 1) {
                            if (host.doubleSlot == 0) {
                                host.binding.selectDoubleLeftAlbumBtn.performClick();
                            } else {
                                host.binding.selectDoubleRightAlbumBtn.performClick();
                            }
                        } else if (host.currentMode == 2) {
                            if (host.thirdSlot == 0) {
                                host.binding.selectThirdLeftAlbumBtn.performClick();
                            } else if (host.thirdSlot == 1) {
                                host.binding.selectThirdMiddleAlbumBtn.performClick();
                            } else {
                               host.binding.selectThirdRightAlbumBtn.performClick();
                            }
                        }
                    } else {
                        PrefsUtils.setStorePermissionDenied();
                    }
                    return;
                }
            }
        } else {
            // Counts how many of the two storage permissions were granted; other keys, and denied
            // or null grants, are skipped.
            int i = 0;
            for (String p : keys) {
                Boolean granted = map.get(p);
                if ((!p.equals("android.permission.READ_EXTERNAL_STORAGE") &&
                    !p.equals("android.permission.WRITE_EXTERNAL_STORAGE")) ||
                        granted == null || !granted) {
                    continue;
                }
                i++;
            }
            // For example, read granted and write denied gives 1, so the denial is recorded and no
            // button is clicked.
            if (i == 2) {
                AppLog.debug("wdc 权限获取成功1");
                if (host.currentMode == 0) {
                    host.binding.singleImgUploadView.performClick();
                } else if (host.currentMode == 1) {
                    if (host.doubleSlot == 0) {
                        host.binding.selectDoubleLeftAlbumBtn.performClick();
                    } else {
                        host.binding.selectDoubleRightAlbumBtn.performClick();
                    }
                } else if (host.currentMode == 2) {
                    if (host.thirdSlot == 0) {
                        host.binding.selectThirdLeftAlbumBtn.performClick();
                    } else if (host.thirdSlot == 1) {
                        host.binding.selectThirdMiddleAlbumBtn.performClick();
                    } else {
                        host.binding.selectThirdRightAlbumBtn.performClick();
                    }
                }
            } else {
                PrefsUtils.setStorePermissionDenied();
            }
        }
    }
}
