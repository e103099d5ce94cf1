package listener;

import android.app.Activity;
import android.view.View;

/**
 * Click listener whose kind picks the action on target. Kind 4 is the back icon of the customer
 * service page: it closes that activity.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ((Activity) target).finish();
        }
    }
}
