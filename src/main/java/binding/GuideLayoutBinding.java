/*
 * Plain holder of four views (root, back ImageView, FrameLayout container and page TextView) set
 * once in the constructor. It does no inflation or null checks, and getRoot just returns the
 * stored root.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the second guide pager (SecondGuideActivity).
 */
public final class GuideLayoutBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final FrameLayout flContainer;
    public final TextView tvPage;

    public GuideLayoutBinding(ConstraintLayout rootView, ImageView ivBack, FrameLayout flContainer, TextView tvPage) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.flContainer = flContainer;
        this.tvPage = tvPage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
