package toolbarbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of history_toolbar. The last constructor argument numbers the
 * layout variant; this layout is variant 1.
 */
public final class ActivitySelectVideoBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView moreButton;
    public final TextView title;
    public final View titleBg;

    public ActivitySelectVideoBinding(ConstraintLayout root, ImageView backButton, ImageView moreButton,
            TextView title, View titleBg, int variant) {
        this.root = root;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.title = title;
        this.titleBg = titleBg;
    }
}
