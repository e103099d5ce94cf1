/*
 * Holds the main page root, its tab layout, the BlurView, the container that hosts fragments and a
 * status bar view. The fields are public and final and are assigned once in the constructor. There
 * is no getRoot, so callers read root directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding of the main page layout (MainActivity).
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final AiMainPageTabLayout tabLayout;
    public final BlurView blurView;
    public final FrameLayout fragmentContainer;
    public final View statusBarView;

    public ActivityMainBinding(ConstraintLayout root, AiMainPageTabLayout tabLayout, BlurView blurView,
                               FrameLayout fragmentContainer, View statusBarView) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.blurView = blurView;
        this.fragmentContainer = fragmentContainer;
        this.statusBarView = statusBarView;
    }
}
