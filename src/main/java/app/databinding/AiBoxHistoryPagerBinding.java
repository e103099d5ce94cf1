/*
 * Keeps final references to a history pager screen's views, all given at once through the
 * constructor. There is no getRoot or bind method, so callers read the public fields directly.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds references to the views of ai_box_history_pager.
 */
public final class AiBoxHistoryPagerBinding {
    public final ConstraintLayout root;
    public final ImageView aiBoxEdit;
    public final ImageView aiBoxHistoryBack;
    public final TabLayout layout;
    /**
     * The three edit-mode TextViews share a type, so their arguments must keep this order: delete,
     * cancel, select all. A swap compiles but binds the wrong view.
     */
    public final TextView tvDeleteButton;
    public final TextView tvEditCancelButton;
    public final TextView tvEditSelectAllButton;
    public final ViewPager2 viewPager;

    public AiBoxHistoryPagerBinding(ConstraintLayout root, ImageView aiBoxEdit, ImageView aiBoxHistoryBack,
            TabLayout layout, TextView tvDeleteButton, TextView tvEditCancelButton,
            TextView tvEditSelectAllButton, ViewPager2 viewPager) {
        this.root = root;
        this.aiBoxEdit = aiBoxEdit;
        this.aiBoxHistoryBack = aiBoxHistoryBack;
        this.layout = layout;
        this.tvDeleteButton = tvDeleteButton;
        this.tvEditCancelButton = tvEditCancelButton;
        this.tvEditSelectAllButton = tvEditSelectAllButton;
        this.viewPager = viewPager;
    }
}
