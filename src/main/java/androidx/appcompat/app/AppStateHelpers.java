package androidx.appcompat.app;

import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.baselib.mgr.AppLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * App-wide static state and helpers: the fast-click guard, the OPPO AIA ad type, and an instance
 * serves as a log-only callback of fire-and-forget log requests.
 */
public final class AppStateHelpers implements Callback {

    /**
     * Time in milliseconds of the last click that was let through.
     */
    public static long lastClickTime;

    /**
     * OPPO AIA ad type from the splash request; 1 also puts the app in audit mode. The splash
     * screen resets it to 0 before asking.
     */
    public static int adType;

    /**
     * True when this click follows the last accepted click within 200 ms, so the caller drops it.
     * Otherwise the click becomes the new reference time and false is returned.
     */
    public static boolean isFastClick(View view) {
        synchronized (AppStateHelpers.class) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime > 200L) {
                lastClickTime = currentTimeMillis;
                return false;
            }
            return true;
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AppLog.error("log request onFailure = " + e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        AppLog.debug("log request onResponse code = " + response.code());
        response.close();
    }
}
