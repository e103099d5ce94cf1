/*
 * Keeps final, public references to the views of one prompt page, all passed in through the
 * constructor. The top-level layout comes back through getRoot. Nothing is inflated or looked up
 * here, so whoever builds it must already have found each view.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;

/**
 * View binding of the guide prompt page (PromptFragment).
 */
public final class PromptBinding {
    public final ConstraintLayout rootView;
    public final AiBoxPrinterEditText printerText;
    /**
     * option1 to option5 share one type, and so do startText and continueText. The compiler won't
     * catch arguments passed in the wrong order; each one lands in the field at its position.
     */
    public final CheckBox option1;
    public final CheckBox option2;
    public final CheckBox option3;
    public final CheckBox option4;
    public final CheckBox option5;
    public final LinearLayoutCompat optionsPanel;
    public final LinearLayout buttonLayout;
    public final LottieAnimationView animationview;
    public final TextView startText;
    public final TextView continueText;

    /**
     * The argument order must match the field order exactly, because same-typed views can be
     * swapped without a compile error.
     */
    public PromptBinding(ConstraintLayout rootView, AiBoxPrinterEditText printerText, CheckBox option1, CheckBox option2, CheckBox option3, CheckBox option4, CheckBox option5, LinearLayoutCompat optionsPanel, LinearLayout buttonLayout, LottieAnimationView animationview, TextView startText, TextView continueText) {
        this.rootView = rootView;
        this.printerText = printerText;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.optionsPanel = optionsPanel;
        this.buttonLayout = buttonLayout;
        this.animationview = animationview;
        this.startText = startText;
        this.continueText = continueText;
    }

    /**
     * Returns the same object as the public rootView field.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
