/*
 * Reacts to the image audit result published by the fragment's ImageAuditor. A passing audit
 * starts upload and enhancement of the file the fragment stored in normalFilePath. A failing audit
 * posts the result's JSON text as a UiTask on a background pool, dismisses the analysis popup and
 * runs a UI action on the current activity. A null result is treated as a network failure and
 * shows a toast.
 */
package mellazo.enhance;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.utils.UiActionRunnable;

import tasks.UiTask;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/** 图像审核的获取结果 **/
public final class EnhanceResultObserver implements Observer {

    public final MellaZoEnhanceFragment enhanceFragment;

    public EnhanceResultObserver(MellaZoEnhanceFragment enhanceFragment) {
        this.enhanceFragment = enhanceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MellaZoEnhanceFragment fragment = this.enhanceFragment;
        JSONObject jsonObject = (JSONObject) obj;
        if (jsonObject != null) {
            boolean success = false;
            try {
                // If the key is missing or is not a boolean, the exception is printed and success
                // stays false, so the result is handled as a rejection.
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (success) {
                //通过 开始上传
                fragment.viewModel.uploadAndEnhance(fragment.normalFilePath);
            } else {
                String reason = jsonObject.toString();
                Executors.newCachedThreadPool().submit(new UiTask(12, reason, fragment));
                //弹窗关闭
                fragment.analysisPopup.dismiss();

                //获取当前Activity
                Activity currentActivity = AppContextHolder.getCurrentActivity();
                currentActivity.runOnUiThread(new UiActionRunnable(currentActivity, 0));
            }
        } else {
            Toast.makeText(fragment.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }
}
