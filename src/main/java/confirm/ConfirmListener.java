package confirm;

import android.view.View;

import app.picture.callback.DismissListener;

import com.fentedex.baselib.pop.PopReminder;
import com.fentedex.baselib.utils.PrefsUtils;

/**
 * Confirm button of a PopReminder that changes the account state: the popup closes, the new
 * user_state is stored (1: the account is cancelled) and the listener hears that it is done.
 */
public final class ConfirmListener implements View.OnClickListener {

    public final PopReminder popReminder;

    public final int userState;

    public final DismissListener listener;

    public ConfirmListener(PopReminder popReminder, int userState, DismissListener listener) {
        this.popReminder = popReminder;
        this.userState = userState;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popReminder.dismiss();
        PrefsUtils.setUserState(userState);
        listener.onDismiss();
    }
}
