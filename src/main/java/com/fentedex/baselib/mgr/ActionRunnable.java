/*
 * Runs one of three deferred actions picked by the action code, as posted by
 * ActivityResultCallback through runOnUiThread. Code 0 saves a video to the gallery and reports
 * the outcome through SaveResultCallback. Code 1 draws a comparison onto a canvas. Any other code
 * loads an entity's image into a view. Each code casts the three object slots to different types,
 * so a caller must fill them in the order that code expects.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.AiAutoComparisonImageView;
import enhanceadapter.MellaZoEnhanceTask;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object arg0;
    public final Object arg1;

    public ActionRunnable(Object receiver, Object arg0, Object arg1, int action) {
        this.action = action;
        this.receiver = receiver;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        // If the code does not match the slot types, the cast throws a ClassCastException.
        switch (action) {
            case 0:
                Activity activity = (Activity) arg0;
                String path = (String) arg1;
                AppInfo.saveVideoToGallery(activity, path, new SaveResultCallback(activity));
                break;
            case 1:
                AiAutoComparisonImageView.drawComparison((Canvas) receiver, (Bitmap) arg0, (AiAutoComparisonImageView) arg1);
                break;
            default:
                MellaZoEnhanceTask mellaZoEnhanceTask = (MellaZoEnhanceTask) receiver;
                ImageView img = (ImageView) arg0;
                MellaZoEnhanceDbEntity entity = (MellaZoEnhanceDbEntity) arg1;
                ImageLoadUtils.loadImageIfAlive(mellaZoEnhanceTask.context, img, entity.fileUrl);
                break;
        }
    }
}
