/*
 * Reacts to a service availability check. A null payload is reported as a timeout. A true
 * "success" field passes the activity's pendingDescription to TosUploader.uploadImage with an
 * UploadResultCallback. Any other payload ends loading and runs a UiActionRunnable on the
 * foreground activity's UI thread.
 */
package brinobex.callback;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.utils.TosUploader;
import com.fentedex.baselib.utils.UiActionRunnable;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;

import com.fentedex.baselib.mgr.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务检测 回调
 */
public final class ServiceCheckObserver implements Observer<JSONObject> {

    public final AiMpBrinoBexActivity activity;

    public ServiceCheckObserver(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(JSONObject data) {
        if (data == null) {
            activity.hideLoading();
            Toast.makeText(activity, "服务连接超时，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing field, or one that cannot be read as a boolean, throws JSONException; this is
        // logged and treated as failure.
        boolean success;
        try {
            success = data.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
        }
        if (success) {
            // Loading is not hidden on this path; UploadResultCallback handles what happens after
            // the upload.
            TosUploader.uploadImage(activity.pendingDescription, new UploadResultCallback(this));
        } else {
            activity.hideLoading();
            Activity targetActivity = AppContextHolder.getCurrentActivity();
            UiActionRunnable uiAction = new UiActionRunnable(targetActivity, 0);
            targetActivity.runOnUiThread(uiAction);
        }
    }

}
