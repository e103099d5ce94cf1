package request;

import android.app.Activity;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * First step of a request started outside its view model: looks up the activity on top, the page
 * the request is made for, as the view models do before they build a request.
 */
public final class RequestSetup {
    public static Activity prepare() {
        return AppContextHolder.getCurrentActivity();
    }
}
