/*
 * Immutable holder for a guide pager. The root, back button, animation, page frame, page label and
 * an anchor view are stored once in public final fields.
 */
package guidebinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the slides guide pager (SecondPowerPointGuideActivity).
 */
public final class GuidePowerPointBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final LottieAnimationView animView;
    public final FrameLayout flContainer;
    public final TextView tvPage;
    /**
     * Typed only as View, so any view can fill it. The class itself never reads it, or any other
     * field beyond the root in getRoot.
     */
    public final View anchorView;

    public GuidePowerPointBinding(ConstraintLayout rootView, ImageView ivBack, LottieAnimationView animView, FrameLayout flContainer, TextView tvPage, View anchorView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.animView = animView;
        this.flContainer = flContainer;
        this.tvPage = tvPage;
        this.anchorView = anchorView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
