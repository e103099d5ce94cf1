/*
 * Holds the views of the guide loading page: a typing printer text, a robot image, a progress bar
 * and a percentage text. Every field is public, final and set once by the constructor, and getRoot
 * returns the ConstraintLayout that contains them.
 */
package loadbinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

/**
 * View binding of the guide loading page (GuideLoadActivity).
 */
public final class GuideLoadBinding {
    public final ConstraintLayout rootView;
    public final AiBoxPrinterEditText printer;
    public final AiRobotImageView robotView;
    public final ProgressBar progressBar;
    public final TextView percentText;

    public GuideLoadBinding(ConstraintLayout rootView, AiBoxPrinterEditText printer, AiRobotImageView robotView, ProgressBar progressBar, TextView percentText) {
        this.rootView = rootView;
        this.printer = printer;
        this.robotView = robotView;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
