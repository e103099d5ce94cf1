/*
 * Holds the views of the first guide page as public final fields: the typing printer text, the
 * guide Lottie animation, an option radio button with its group, and two text views.
 */
package guidebindings;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;

/**
 * View binding of the guide page GuideFragmentOne (fragment_guide_one).
 */
public final class GuideFragmentOneBinding {
    public final AiBoxPrinterEditText printerText;
    public final LottieAnimationView guideLottie;
    public final RadioButton optionButton;
    public final RadioGroup optionGroup;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Receives the layout root and every view of the page, but only printerText, guideLottie,
     * optionButton, optionGroup, firstText and secondText are stored, so the others can't be
     * reached through this object.
     */
    public GuideFragmentOneBinding(ConstraintLayout rootView, AiBoxPrinterEditText printerText, AiBoxPrinterEditText secondPrinterText,
            LinearLayout optionLayout, LottieAnimationView firstLottie, LottieAnimationView guideLottie, AiBoxGuideCheckRadioGroup checkGroup,
            RadioButton optionButton, RadioGroup optionGroup, TextView firstText, TextView secondText, TextView thirdText) {
        this.printerText = printerText;
        this.guideLottie = guideLottie;
        this.optionButton = optionButton;
        this.optionGroup = optionGroup;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
