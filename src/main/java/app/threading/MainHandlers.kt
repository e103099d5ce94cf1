package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher on the main looper, or null when its handler could not be created.
 */
private val mainDispatcher: MainDispatcherBase? = runCatching {
    // runCatching leaves the dispatcher null if the reflective handler creation throws, rather
    // than failing initialisation of this file.
    MainHandlerDispatcher(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

/**
 * Creates an asynchronous [Handler] for [looper]: through `Handler.createAsync` on API 28+,
 * otherwise through the hidden (Looper, Callback, boolean) constructor, falling back to a
 * plain handler when that constructor is missing.
 */
fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // Before API 28, the hidden constructor's last argument marks the handler asynchronous, so its
    // messages are not held back by sync barriers.
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // A plain handler is synchronous.
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}
