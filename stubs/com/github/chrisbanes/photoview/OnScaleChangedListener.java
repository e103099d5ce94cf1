// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is not served here: only the
// members the app calls.
package com.github.chrisbanes.photoview;

/**
 * Told whenever the attacher's scale changes.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
