package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the arithmetic page (ArithmeticActivity, layout activity_arithmetic): the back
 * button and the action text that opens the detail screen.
 */
public final class ActivityArithmeticBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView actionText;

    public ActivityArithmeticBinding(RelativeLayout root, ImageView backButton, TextView actionText) {
        this.root = root;
        this.backButton = backButton;
        this.actionText = actionText;
    }
}
