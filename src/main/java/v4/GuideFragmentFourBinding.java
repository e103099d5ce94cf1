package v4;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;

/**
 * View binding of the guide pages with a printed question and a check group (GuideFragmentThree, GuideFragmentFour); page tells which one built it.
 */
public final class GuideFragmentFourBinding {
    public final ConstraintLayout rootView;
    public final AiBoxGuideCheckRadioGroup checkGroup;
    public final AiBoxPrinterEditText printerText;
    public final LottieAnimationView lottieView;
    public final int page;

    public GuideFragmentFourBinding(ConstraintLayout rootView, AiBoxGuideCheckRadioGroup checkGroup, AiBoxPrinterEditText printerText, LottieAnimationView lottieView, int page) {
        this.rootView = rootView;
        this.checkGroup = checkGroup;
        this.printerText = printerText;
        this.lottieView = lottieView;
        this.page = page;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
