/*
 * Holds the views of the redraw guide pager's layout so its activity can read them as fields, with
 * the root returned by getRoot.
 */
package redrawbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the redraw guide pager (SecondDrawGuideActivity).
 */
public final class MellaZoRedrawBinding {
    /**
     * This is the layout's top view; getRoot returns this same reference.
     */
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final LottieAnimationView lottieView;
    public final FrameLayout containerLayout;
    public final TextView pageCounter;

    /**
     * Stores the given views as they are; nothing is looked up or checked here.
     */
    public MellaZoRedrawBinding(ConstraintLayout rootView, ImageView backButton, LottieAnimationView lottieView, FrameLayout containerLayout, TextView pageCounter) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.lottieView = lottieView;
        this.containerLayout = containerLayout;
        this.pageCounter = pageCounter;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
