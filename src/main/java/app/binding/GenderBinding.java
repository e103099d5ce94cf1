/*
 * Keeps the twelve views of one inflated layout in final fields, each set once by the constructor,
 * so a screen can reach them without repeated lookups; getRoot hands back the outer layout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

/**
 * View binding of the guide gender page (GenderFragment).
 */
public final class GenderBinding {
    public final ConstraintLayout rootView;
    /**
     * A custom radio group, kept apart from the plain genderGroup below.
     */
    public final AiBoxGuideCheckRadioGroup optionGroup;
    public final AiBoxPrinterEditText subtitleText;
    public final AiBoxPrinterEditText promptText;
    public final AiRobotImageView robotImage;
    public final LinearLayout linearLayout;
    /**
     * Lottie view; the binding only holds it and starts no animation.
     */
    public final LottieAnimationView animationView;
    public final RadioButton genderButton;
    public final RadioGroup genderGroup;
    public final TextView confirmText;
    public final TextView skipText;
    public final TextView extraText;

    /**
     * Arguments map to fields by position only, and several share a type, so swapping subtitleText
     * with promptText, or any two of the three TextViews, still compiles but binds the wrong view.
     */
    public GenderBinding(ConstraintLayout rootView, AiBoxGuideCheckRadioGroup optionGroup, AiBoxPrinterEditText subtitleText, AiBoxPrinterEditText promptText, AiRobotImageView robotImage, LinearLayout linearLayout, LottieAnimationView animationView, RadioButton genderButton, RadioGroup genderGroup, TextView confirmText, TextView skipText, TextView extraText) {
        // Nothing is checked here: a null argument stays null in its field.
        this.rootView = rootView;
        this.optionGroup = optionGroup;
        this.subtitleText = subtitleText;
        this.promptText = promptText;
        this.robotImage = robotImage;
        this.linearLayout = linearLayout;
        this.animationView = animationView;
        this.genderButton = genderButton;
        this.genderGroup = genderGroup;
        this.confirmText = confirmText;
        this.skipText = skipText;
        this.extraText = extraText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
