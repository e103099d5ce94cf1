package android.support.v4.media;

import com.fentedex.baselib.mgr.AppLog;

import java.lang.ref.WeakReference;

/**
 * Shared outlined helpers.
 */
public final class d_2 {

    /**
     * Reads the object back through a weak reference; while the caller holds it, it is the same
     * object.
     */
    public static Object c(Object object) {
        return new WeakReference<>(object).get();
    }

    /**
     * Logs the message followed by the number, e.g. ("size = ", 3) logs "size = 3".
     */
    public static void h(String message, long value) {
        AppLog.debug(message + value);
    }
}
