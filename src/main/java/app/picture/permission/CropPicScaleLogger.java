/*
 * Logs each scale change that the photo view reports, writing the new scale factor and the focus
 * point as separate debug lines. Register it as an OnScaleChangedListener; it changes no state.
 */
package app.picture.permission;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.ui.CropPicActivity;

public final class CropPicScaleLogger implements OnScaleChangedListener {

    public final CropPicActivity activity;

    public CropPicScaleLogger(CropPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        AppLog.debug("jdx scaleFactor=" + scaleFactor);
        AppLog.debug("jdx focusX=" + focusX);
        AppLog.debug("jdx focusY=" + focusY);
    }
}
