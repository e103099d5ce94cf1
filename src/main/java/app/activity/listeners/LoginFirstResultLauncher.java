/*
 * Result callback for a login screen launched from the first-login screen. It ignores the returned
 * result and looks only at UserManage. If the user is still logged out, it closes this screen,
 * setting result 1006 first when fromHwAiAnswer is set. If the user is logged in, the screen stays
 * open.
 */
package app.activity.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.LoginFirstActivity;

public final class LoginFirstResultLauncher implements ActivityResultCallback<ActivityResult> {
    private final LoginFirstActivity activity;

    public LoginFirstResultLauncher(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        AppLog.debug("jrk to_login_launcher");
        if (UserManage.isLoggedOut()) {
            if (activity.fromHwAiAnswer) {
                activity.setResult(1006);
                activity.finish();
            } else {
                activity.finish();
            }
        }
    }
}
