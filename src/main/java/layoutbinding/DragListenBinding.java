/*
 * Holds the views of the music guide pager: a back arrow, a Lottie animation, a FrameLayout that
 * hosts the page fragments and a text for the page number. Every field is public, final and set
 * once in the constructor; getRoot returns the ConstraintLayout that contains them.
 */
package layoutbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the music guide pager (SecondMusicGuideActivity, activity_second_music_guide).
 */
public final class DragListenBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final LottieAnimationView animView;
    public final FrameLayout flContainer;
    public final TextView tvPage;

    public DragListenBinding(ConstraintLayout rootView, ImageView ivBack, LottieAnimationView animView, FrameLayout flContainer, TextView tvPage) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.animView = animView;
        this.flContainer = flContainer;
        this.tvPage = tvPage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
