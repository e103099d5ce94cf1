/*
 * Handles the picture-picker result registered by the enhance fragment. Only result code -1
 * (Activity.RESULT_OK) is processed, and that work is handed to a SwitchRunnable on a new cached
 * thread pool so it runs off the calling thread; any other code is ignored.
 */
package mellazo.enhance;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

import app.media.SwitchRunnable;

import java.util.concurrent.Executors;

public final class GalleryResultCallback implements ActivityResultCallback {

    public final MellaZoEnhanceFragment enhanceFragment;

    public GalleryResultCallback(MellaZoEnhanceFragment enhanceFragment) {
        this.enhanceFragment = enhanceFragment;
    }

    @Override
    /** 结果回调 **/
    public final void onActivityResult(Object activityResult) {
        if (((ActivityResult) activityResult).getResultCode() == -1) {
            Executors.newCachedThreadPool().submit(new SwitchRunnable(this, 8, activityResult));
            return;
        }
    }
}
