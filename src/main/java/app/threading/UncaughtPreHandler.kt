package app.threading

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * On API levels 26 and 27, passes the exception to the uncaught exception pre-handler of
 * [Thread], which is obtained through the reflective getter `getUncaughtExceptionPreHandler`.
 *
 * The getter is looked up once and cached; if it is missing or not public static, nothing is done.
 */
class UncaughtPreHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Holds this object as a "not looked up yet" marker; null means the lookup ran and found no
     * usable getter, so it is never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // API levels 26 and 27 only; the range excludes P (28).
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
            // use the cached getter, looking it up on first use
            val h = _preHandler
            // Two threads may both run the lookup; each stores the same kind of result, so the
            // race only costs a repeated lookup.
            val ph = if (h !== this) {
                h as Method?
            } else {
                var getter: Method? = null
                try {
                    val tmp =
                        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    if (Modifier.isPublic(tmp.modifiers) && Modifier.isStatic(tmp.modifiers)) {
                        getter = tmp
                    }
                } catch (e: Throwable) {
                    /* may throw SecurityException or NoSuchMethodException */
                }
                _preHandler = getter
                getter
            }
            (ph?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
