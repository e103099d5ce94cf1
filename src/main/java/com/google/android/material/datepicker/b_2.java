package com.google.android.material.datepicker;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

/**
 * View binding of the start guide layout (GuideActivity), kept under its shrunk name.
 */
public final class b_2 {
    public final ConstraintLayout a;
    public final AiBoxPrinterEditText b;
    public final ConstraintLayout c;
    public final CardView d;
    public final AiRobotImageView e;
    public final ImageView f;
    public final LottieAnimationView g;
    public final ImageView h;

    public b_2(ConstraintLayout rootView, AiBoxPrinterEditText printerText, ConstraintLayout guideLayout,
               CardView cardView, AiRobotImageView robotView, ImageView imageView,
               LottieAnimationView lottieView, ImageView bottomImage) {
        this.a = rootView;
        this.b = printerText;
        this.c = guideLayout;
        this.d = cardView;
        this.e = robotView;
        this.f = imageView;
        this.g = lottieView;
        this.h = bottomImage;
    }
}
