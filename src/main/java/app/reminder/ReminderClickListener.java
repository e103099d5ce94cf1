package app.reminder;

import android.view.View;

import com.fentedex.baselib.pop.PopReminder;
import com.fentedex.baselib.utils.PrefsUtils;

/**
 * Confirm button of a reminder popup. Kind 4 is the logout confirmation of the personal center's
 * debug panel: it closes the popup and records the user as logged out (user_state 0, the value
 * UserManage.isLoggedOut reads).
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
            PrefsUtils.setUserState(0);
        }
    }
}
