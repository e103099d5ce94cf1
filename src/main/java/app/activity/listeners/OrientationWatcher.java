/*
 * Snaps raw sensor angles to 0, 90, 180 or 270 in the camera activity's rotationDegrees, but only
 * within about 10 degrees of each; readings between those windows keep the last value.
 */
package app.activity.listeners;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.fentedex.onetapaicameraplus.ui.CameraActivity;

public final class OrientationWatcher extends OrientationEventListener {
    public final CameraActivity activity;

    public OrientationWatcher(CameraActivity activity, Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        CameraActivity act = activity;
        int orientation1 = orientation;
        // A stored -1 turns this watcher off, since no reading then changes the value.
        if (act.rotationDegrees == -1) {
            return;
        }
        // Example: 355 or 5 gives 0, 95 gives 90, and 45 leaves the value as it was.
        if ((orientation1 > 350) || (orientation1 < 10)) {
            act.rotationDegrees = 0;
        } else if ((orientation1 > 80) && (orientation1 < 100)) {
            act.rotationDegrees = 90;
        } else if ((orientation1 > 170) && (orientation1 < 190)) {
            act.rotationDegrees = 180;
        } else if ((orientation1 > 260) && (orientation1 < 280)) {
            act.rotationDegrees = 270;
        }
    }
}
