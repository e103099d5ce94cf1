/*
 * Wraps a ViewPager so that swiping can be switched off through noScroll. In each touch stage, any
 * IllegalArgumentException from ViewPager is caught and the event is reported as unhandled. Page
 * changes that go through the two-argument setCurrentItem are always animated, whatever the caller
 * passes.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * @类名 CustomViewPager
 * @文件路径 com.fentedex.onetapaicameraplus.widgets
 * @描述 Custom view pager
 * **/
public class CustomViewPager
        extends ViewPager {

    /**
     * When true, paging by swipe is off in both the intercept and the touch stage. Changing the
     * page from code still works.
     */
    public boolean noScroll = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * @return true->表示不能滚动, false->表示可以滚动
     * **/
    public boolean getNoScroll() {
        return noScroll;
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (noScroll) {
            // With false, the event is not consumed and goes back up to the parent.
            return false;
        } else {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                // The exception is printed and the event is dropped instead of ending the gesture
                // with a crash.
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Not intercepting lets the child pages keep getting every touch event.
            return false;
        } else {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }

        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Wrapping the dispatch also catches exceptions raised while events are passed to
            // child views.
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so every call through this overload animates to
        // the page.
        super.setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
