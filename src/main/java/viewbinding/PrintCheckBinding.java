/*
 * Collects one guide page's views into public final fields, each set once by the constructor, so
 * page code reaches them directly without looking them up again. The root layout is a public field
 * and is also returned by getRoot.
 */
package viewbinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

/**
 * View binding of the printed-question guide pages (PrintCheckFragment, PrintGuideFragment).
 */
public final class PrintCheckBinding {
    public final ConstraintLayout rootView;
    public final AiBoxPrinterEditText printerText;
    /**
     * The three options are held as separate CheckBox fields in a fixed order.
     */
    public final CheckBox firstOption;
    public final CheckBox secondOption;
    public final CheckBox thirdOption;
    public final ConstraintLayout optionsLayout;
    public final LinearLayout bottomLayout;
    public final LottieAnimationView loadingAnimation;
    public final TextView nextButton;
    public final TextView skipButton;

    /**
     * Stores each view exactly as passed and does no lookup or null check, so a null argument
     * leaves that field null.
     */
    public PrintCheckBinding(ConstraintLayout rootView, AiBoxPrinterEditText printerText, CheckBox firstOption, CheckBox secondOption, CheckBox thirdOption, ConstraintLayout optionsLayout, LinearLayout bottomLayout, LottieAnimationView loadingAnimation, TextView nextButton, TextView skipButton) {
        this.rootView = rootView;
        this.printerText = printerText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.optionsLayout = optionsLayout;
        this.bottomLayout = bottomLayout;
        this.loadingAnimation = loadingAnimation;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
    }

    /**
     * Returns the same layout stored in rootView.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
