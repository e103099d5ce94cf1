package com.fentedex.libimgvideo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * At its scroll limits this view hands touches off instead of scrolling.
 */
public class CustomNestedScrollView extends NestedScrollView {
    // At the top or bottom edge the view does not intercept touches
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = this.getChildAt(0);
        // Bottom edge is scrollY >= child height minus view height. With a 1500 px child in a 1000
        // px view, that holds from scrollY 500. With no child, only the top check applies.
        if (getScrollY() == 0 || (child != null && getScrollY() >= (child.getMeasuredHeight() - getHeight()))) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    // With nothing to scroll, touches are passed on without scrolling
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        View child = this.getChildAt(0);
        // When there is no child or the child is not taller than the view, the view cannot scroll.
        if (child == null || child.getMeasuredHeight() <= getHeight()) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
