/*
 * Template DisposableObserver that passes each emitted value to onSuccess and only the error's
 * message, which may be null, to onFailure. It disposes itself on completion, and its onStart does
 * nothing.
 */
package app.picture.list

import io.reactivex.observers.DisposableObserver
import mvp.MediaScanListener

/**
 * 断开连接响应观察者处理模板
 */
abstract class BaseObserver<T>(view: MediaScanListener?) : DisposableObserver<T>() {
    abstract fun onSuccess(t: T)
    abstract fun onFailure(msg: String?)
    public final override fun onStart() {}
    final override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    final override fun onError(e: Throwable) {
        onFailure(e.message)
    }

    final override fun onComplete() {
        dispose()
    }
}
