/*
 * Collects the views of a guide video intro page into public final fields, each set once by the
 * constructor, plus an int saying which page built the binding. Several views are typed only as
 * View, so callers cast them before using widget-specific calls.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of the guide video intro page (VideoIntroFragment); type tells which page built it.
 */
public final class VideoIntroBinding {
    public final ConstraintLayout rootView;
    /**
     * The print texts are declared as View, so calling a widget-specific method on them needs a
     * cast.
     */
    public final View firstPrintText;
    public final View secondPrintText;
    public final View thirdPrintText;
    public final LinearLayout bottomLayout;
    public final View loadingAnimation;
    public final NestedScrollView scrollView;
    /**
     * The page has two next buttons, nextButton and bottomNextButton, held as separate fields.
     */
    public final TextView nextButton;
    public final TextView bottomNextButton;
    public final View videoView;
    public final int type;

    /**
     * Stores each argument unchanged, with no lookup or null check; type is the last parameter.
     */
    public VideoIntroBinding(ConstraintLayout rootView, View firstPrintText, View secondPrintText, View thirdPrintText, LinearLayout bottomLayout, View loadingAnimation, NestedScrollView scrollView, TextView nextButton, TextView bottomNextButton, View videoView, int type) {
        this.rootView = rootView;
        this.firstPrintText = firstPrintText;
        this.secondPrintText = secondPrintText;
        this.thirdPrintText = thirdPrintText;
        this.bottomLayout = bottomLayout;
        this.loadingAnimation = loadingAnimation;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.bottomNextButton = bottomNextButton;
        this.videoView = videoView;
        this.type = type;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
