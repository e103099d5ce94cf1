/*
 * RxJava step that writes the camera activity's sourceBitmap, rotated by rotationDegrees, as a
 * JPEG to the given path and returns the result of that save.
 */
package app.activity.listeners;

import android.graphics.Bitmap;

import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;

import io.reactivex.functions.Function;

public final class UploadFunction implements Function<String, Boolean> {
    private final CameraActivity activity;

    public UploadFunction(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean apply(String path) {
        Bitmap sourceBitmap = activity.sourceBitmap;
        // With no source bitmap, null is passed to saveBitmapAsJpeg, and its return value decides
        // the result.
        Bitmap bitmap = sourceBitmap != null
                ? CameraActivity.rotateBitmap(sourceBitmap, activity.rotationDegrees)
                : null;
        return MediaFileUtils.saveBitmapAsJpeg(path, bitmap);
    }
}
