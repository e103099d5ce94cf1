/*
 * Turns a video-save result into a toast on the UI thread. Code 1 shows the saved message; any
 * other code shows the failure message and logs a saveFail event.
 */
package ui.picdance;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.AppInfo;

public final class SaveResultCallback implements Contact.SaveVideoToLocationCallBack {
    @Override
    public final void onSaveResult(int errorCode, String errorMessage) {
        if (errorCode == 1) {
            com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new SavedToastRunnable());
        } else {
            com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new SaveFailedToastRunnable());
            // The message is URL-encoded so it fits into the &key=value parameter string.
            UserManage.logEventWithParam("saveFail", "&code=" + errorCode + "&msg=" + AppInfo.urlEncode(errorMessage));
        }
    }
}
