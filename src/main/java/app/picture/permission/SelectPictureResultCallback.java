/*
 * Completes a picture selection once the launched screen returns a file path. The path is written
 * into the activity's pictureResult and, for the image-to-video feature, handed to the static
 * listener; then the activity closes. If pictureResult is missing, a retry toast is shown instead.
 */
package app.picture.permission;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.AiFeature;
import app.picture.callback.MediaSelectedListener;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.ui.SelectPictureActivity;

public final class SelectPictureResultCallback implements ActivityResultCallback {
    public final SelectPictureActivity activity;

    public SelectPictureResultCallback(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK) {
            String str = result.getData().getStringExtra("filePath");
            LocalPictureVideoResult pictureResult = this.activity.pictureResult;
            // Without the result set by SelectPictureDataCallback there is nothing to attach the
            // path to. The toast is therefore run on the UI thread of the current foreground
            // activity, and this screen closes.
            if (pictureResult == null) {
                AppContextHolder.getCurrentActivity().runOnUiThread(new ImageRetryToastRunnable());
                this.activity.finish();
                return;
            }

            pictureResult.filePath = str;

            // Only AiFeature.AI_IMG_VIDEO notifies the listener, which also receives the
            // activity's requestTag. For other feature types the path is only stored before the
            // activity finishes.
            if (this.activity.featureType == AiFeature.AI_IMG_VIDEO.id) {
                MediaSelectedListener listener = SelectPictureActivity.mediaSelectedListener;
                if (listener != null) {
                    listener.onMediaSelected(pictureResult, this.activity.requestTag);
                }
            }
            this.activity.finish();
        }
    }
}
