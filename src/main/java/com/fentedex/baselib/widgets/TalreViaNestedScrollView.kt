/*
 * A NestedScrollView that can be locked while at the top. When slideEnabled is false and scrollY
 * is 0, dispatch reports every event as handled and interception is refused, while super still
 * processes each event first. Once the view has scrolled away from the top, the flag has no
 * effect. onTouchEvent always claims events.
 */
package com.fentedex.baselib.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.fentedex.baselib.mgr.AppLog

class TalreViaNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    // 是否允许滑动
    var slideEnabled: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // super always runs first, so children and scrolling still see the event; only the return
        // value is overridden.
        var result = super.dispatchTouchEvent(ev)
        if (scrollY == 0) {
            if (!slideEnabled) {
                AppLog.debug("事件分发 dispatchTouchEvent 滑动控件 = false")
                return true
            }
        }
        AppLog.debug("事件分发 dispatchTouchEvent 滑动控件 = ${result}")
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = super.onInterceptTouchEvent(ev)
        AppLog.debug("事件分发 onInterceptTouchEvent 滑动控件 = ${result}")
        // This local shadows the property and holds the lock state for this check only.
        var slideEnabled = true
        if (scrollY == 0) {
            if (!this.slideEnabled) {
                slideEnabled = false
            }
        }
        AppLog.debug("事件分发 inter 滑动控件 = ${result && slideEnabled}")
        // Intercepts only if super wants to and the view is not locked at the top.
        return result && slideEnabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        AppLog.debug("事件分发 onTouchEvent 滑动控件 = true")
        // Always returns true, so once this view takes a gesture it receives the rest of it.
        return true
    }

}
