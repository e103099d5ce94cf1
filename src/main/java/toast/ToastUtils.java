package toast;

import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * Shows a toast with the application context, so callers need no screen of their own.
 */
public final class ToastUtils {

    public static void showToast(String msg, int duration) {
        Toast.makeText(AppContextHolder.getContext(), msg, duration).show();
    }
}
