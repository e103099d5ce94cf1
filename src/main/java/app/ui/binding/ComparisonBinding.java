/*
 * Holds view references for two comparison screen layouts, with one constructor per layout. The
 * fields share names and are typed broadly enough to fit both layouts. Neither constructor keeps
 * its first argument, layout; contentLayout comes from the second argument.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.baselib.widgets.AiComparisonImageView;

public final class ComparisonBinding {
    public final ConstraintLayout contentLayout;
    public final View innerView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ViewGroup leftContainer;
    public final View centerView;
    public final View actionView;
    public final View progressView;
    public final View tipView;
    public final View promptView;

    /**
     * Pager-based layout: the Group becomes innerView, and the three linear layouts fill
     * centerView, actionView and progressView. The ViewPager2 becomes tipView and the last view
     * becomes promptView.
     */
    public ComparisonBinding(ConstraintLayout layout, ConstraintLayout constraintLayout, Group group, ImageView firstView, ImageView secondView, LinearLayout left, LinearLayout center, LinearLayout linearLayout2, LinearLayout linearLayout3, ViewPager2 pager, View view) {
        contentLayout = constraintLayout;
        this.innerView = group;
        this.firstImage = firstView;
        this.secondImage = secondView;
        this.leftContainer = left;
        this.centerView = center;
        this.actionView = linearLayout2;
        this.progressView = linearLayout3;
        this.tipView = pager;
        this.promptView = view;
    }

    /**
     * Comparison-view layout: the AiComparisonImageView becomes centerView, the third image
     * becomes actionView, and the three text views become progressView, tipView and promptView.
     * Code that uses these fields cannot rely on either layout's concrete types.
     */
    public ComparisonBinding(ConstraintLayout layout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout left, AiComparisonImageView comparisonView, ImageView firstView, ImageView secondView, ImageView imageView3, TextView progressView, TextView tipView, TextView promptView) {
        contentLayout = constraintLayout;
        this.innerView = constraintLayout2;
        this.leftContainer = left;
        this.centerView = comparisonView;
        this.firstImage = firstView;
        this.secondImage = secondView;
        this.actionView = imageView3;
        this.progressView = progressView;
        this.tipView = tipView;
        this.promptView = promptView;
    }
}
