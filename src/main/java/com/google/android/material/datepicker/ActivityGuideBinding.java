/*
 * Holds the guide layout's root view and seven of its child views, each set once by the
 * constructor. Nothing here looks views up, so the caller must pass views from the same inflated
 * layout.
 */
package com.google.android.material.datepicker;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

/**
 * View binding of the start guide layout, activity_guide (GuideActivity).
 */
public final class ActivityGuideBinding {
    public final ConstraintLayout rootView;
    public final AiBoxPrinterEditText printerText3;
    public final ConstraintLayout guideLayout;
    public final CardView cardView;
    public final AiRobotImageView robotView;
    public final ImageView imageView;
    public final LottieAnimationView lottieAnimationView;
    public final ImageView bottomImage;

    /**
     * Arguments are positional, and several share a type (two ConstraintLayouts and two
     * ImageViews), so swapped arguments still compile but bind the wrong views.
     */
    public ActivityGuideBinding(ConstraintLayout rootView, AiBoxPrinterEditText printerText, ConstraintLayout guideLayout,
               CardView cardView, AiRobotImageView robotView, ImageView imageView,
               LottieAnimationView lottieView, ImageView bottomImage) {
        this.rootView = rootView;
        // The printerText parameter is stored in printerText3, and lottieView below in
        // lottieAnimationView.
        this.printerText3 = printerText;
        this.guideLayout = guideLayout;
        this.cardView = cardView;
        this.robotView = robotView;
        this.imageView = imageView;
        this.lottieAnimationView = lottieView;
        this.bottomImage = bottomImage;
    }
}
