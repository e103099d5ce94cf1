/*
 * Behaves exactly like CropPicScaleLogger: on every scale change it writes the scale factor, focus
 * X and focus Y as three debug lines. It changes no state.
 */
package app.picture.permission;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.ui.CropPicActivity;

public final class CropPicZoomLogger implements OnScaleChangedListener {

    public final CropPicActivity activity;

    public CropPicZoomLogger(CropPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        AppLog.debug("jdx scaleFactor=" + scaleFactor);
        AppLog.debug("jdx focusX=" + focusX);
        AppLog.debug("jdx focusY=" + focusY);
    }
}
