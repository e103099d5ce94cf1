package app.soldaro;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 说明：查看列表页面发生了更新
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final WelnoTiaPicHistoryFragment fragment;
    public ActivityResultListener(WelnoTiaPicHistoryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only RESULT_OK from the detail screen clears and reloads the list. Any other result
        // leaves the list as it is.
        if(result.getResultCode() == Activity.RESULT_OK) {
            fragment.fragmentActivity.runOnUiThread(new ClearAndReloadTask(this));
        }
    }
}
