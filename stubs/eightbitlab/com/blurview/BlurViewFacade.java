// Stand-in for BlurViewFacade of BlurView (com.eightbitlab:blurview), which is not served here:
// the setters that the app calls.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
