package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the personal center host page (AiPersonalCenterActivity, layout
 * ai_personal_center): the bottom delete panel, the fragment frame and the back icon.
 */
public final class AiPersonalCenterBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomDeletePanel;
    public final FrameLayout frameLayout;
    public final ImageView ivBack;

    public AiPersonalCenterBinding(ConstraintLayout root, ConstraintLayout bottomDeletePanel,
                                   FrameLayout frameLayout, ImageView ivBack) {
        this.root = root;
        this.bottomDeletePanel = bottomDeletePanel;
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
    }
}
