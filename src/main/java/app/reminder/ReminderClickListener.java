package app.reminder;

import android.view.View;

import com.fentedex.baselib.pop.PopReminder;
import com.fentedex.baselib.utils.PrefsUtils;

/**
 * Confirm button of a reminder popup. Kind 4 is the logout confirmation of the personal center's
 * settings: it closes the popup and records the user as signed out (user_state -1, as
 * PopAgreeCancel does; 0 is the signed-in state that LoginObserver sets).
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final PopReminder pop;

    public ReminderClickListener(int kind, PopReminder pop) {
        this.kind = kind;
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        if (kind == 4) {
            PrefsUtils.setUserState(-1);
        }
    }
}
