/*
 * Immutable holder for the guide start page. Seven views, the root included, are stored once as
 * public final fields, and getRoot returns the root field.
 */
package guidebinding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

/**
 * View binding of the guide AI-start page (GuideAiStartActivity).
 */
public final class AiStartBinding {
    public final ConstraintLayout rootView;
    public final AiBoxPrinterEditText printerSecond;
    public final AiBoxPrinterEditText printerFirst;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView lottieView;
    public final ScrollView scrollView;
    public final TextView nextButton;

    /**
     * printerSecond comes before printerFirst here. Both share one type, so a caller passing them
     * in reading order compiles and swaps the two fields.
     */
    public AiStartBinding(ConstraintLayout rootView, AiBoxPrinterEditText printerSecond, AiBoxPrinterEditText printerFirst, ConstraintLayout contentLayout, LottieAnimationView lottieView, ScrollView scrollView, TextView nextButton) {
        this.rootView = rootView;
        this.printerSecond = printerSecond;
        this.printerFirst = printerFirst;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
