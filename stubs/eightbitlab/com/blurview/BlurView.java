// Stand-in for BlurView (com.eightbitlab:blurview), which is not served here. It is a plain
// FrameLayout that keeps the settings it is given and draws its children without a blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public ViewGroup rootView;
    public Drawable frameClearDrawable;
    public float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
                BlurView.this.frameClearDrawable = frameClearDrawable;
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                BlurView.this.blurRadius = radius;
                return this;
            }
        };
    }
}
