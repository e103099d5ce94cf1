/*
 * Receives the result of a launched picker screen. On success it stores the parcelable result on
 * the activity, passes the same intent back to its own caller and closes. A cancellation or a
 * missing intent leaves the activity open and unchanged.
 */
package app.picture.permission;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.ui.SelectPictureActivity;

public final class SelectPictureDataCallback implements ActivityResultCallback {
    public final SelectPictureActivity activity;

    public SelectPictureDataCallback(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent bundleData = result.getData();
            if (bundleData != null) {
                // The extra under KEY_BUNDLE_DATA becomes activity.pictureResult, which
                // SelectPictureResultCallback reads; the cast assumes that type.
                activity.pictureResult = (LocalPictureVideoResult) bundleData.getParcelableExtra("KEY_BUNDLE_DATA");
                activity.setResult(Activity.RESULT_OK, bundleData);
                activity.finish();
            }
        }
    }
}
