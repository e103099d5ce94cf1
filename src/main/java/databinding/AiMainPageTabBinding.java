/*
 * Keeps final references to the tab bar's views, set once in the constructor and read by whatever
 * code drives the tab bar. getRoot returns the same root that is also public as a field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the main page tab bar (AiMainPageTabLayout).
 */
public final class AiMainPageTabBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout popLayout;
    public final ImageView cameraButton;
    public final TextView leftLabel;
    public final TextView rightLabel;
    /**
     * viewDelete, viewHome and viewMine are plain Views, so only View methods such as click and
     * visibility handling work on them without a cast.
     */
    public final View viewDelete;
    public final View viewHome;
    public final View viewMine;

    /**
     * leftLabel and rightLabel are both TextViews, and the last three parameters are all Views, so
     * mixing up their order compiles but binds the wrong views.
     */
    public AiMainPageTabBinding(ConstraintLayout root, ConstraintLayout leftLayout, ConstraintLayout popLayout, ImageView cameraButton, TextView leftLabel, TextView rightLabel, View viewDelete, View viewHome, View viewMine) {
        this.root = root;
        this.leftLayout = leftLayout;
        this.popLayout = popLayout;
        this.cameraButton = cameraButton;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.viewDelete = viewDelete;
        this.viewHome = viewHome;
        this.viewMine = viewMine;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
