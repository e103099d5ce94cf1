/*
 * Reads the map of permission name to grant result from the storage request and opens picture
 * selection for the AI photo enhance feature when the needed permissions were granted. On Android
 * 13 and above only READ_MEDIA_IMAGES matters. Below that, both legacy storage permissions must be
 * granted. Any refusal simply returns and shows nothing.
 */
package mellazo.enhance;

import androidx.activity.result.ActivityResultCallback;

import android.Manifest;
import android.os.Build;

import app.feature.AiFeature;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.ui.SelectPictureActivity;

import java.util.Map;
import java.util.Set;

/** 存储权限请求结果回调 **/
public final class PermissionResultCallback implements ActivityResultCallback {

    public final MellaZoEnhanceFragment enhanceFragment;

    public PermissionResultCallback(MellaZoEnhanceFragment enhanceFragment) {
        this.enhanceFragment = enhanceFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map<String, Boolean> resultMap = (Map<String, Boolean>) obj;
        Set<String> keys = resultMap.keySet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String key : keys) {
                if (key.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    Boolean obj2 = resultMap.get(key);
                    // A null value is treated as not granted.
                    if (obj2 != null) {
                        if (obj2) {
                            AppLog.debug("dev 权限获取成功0");
                            MellaZoEnhanceFragment fragment = this.enhanceFragment;
                            SelectPictureActivity.open(AiFeature.AI_PIC_ENHANCE.id, fragment);
                            return;
                        }
                    }
                }
            }
            return;
        }

        // Counts granted legacy permissions. Map keys are unique, so the count reaches 2 only when
        // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are both true; e.g. read granted and
        // write denied leaves 1, and the picker stays closed.
        int count = 0;
        for (String key : keys) {
            Boolean obj2 = resultMap.get(key);
            if (key.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || key.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (obj2 != null) {
                    if (obj2) {
                        count++;
                        continue;
                    }
                }
            }
        }
        if (count == 2) {
            AppLog.debug("dev 权限获取成功1");
            MellaZoEnhanceFragment fragment = this.enhanceFragment;
            SelectPictureActivity.open(AiFeature.AI_PIC_ENHANCE.id, fragment);
            return;
        }
    }
}
