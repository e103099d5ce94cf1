/*
 * A horizontal scroll view that, on each scroll change, clears the listener owner's handler and
 * posts a ScrollRecyclerRunnable 100 ms later. The listener must be a ScrollViewListener, since it
 * is cast to one.
 */
package com.fentedex.libimgvideo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.brararel.ScrollRecyclerRunnable;
import app.brararel.ScrollViewListener;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * While null, scrolling triggers only the default handling.
     */
    public OnScrollListener scrollListener;

    public interface OnScrollListener {}

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        OnScrollListener current = scrollListener;
        if (current != null) {
            ScrollViewListener listener = (ScrollViewListener) current;
            // Restart the delayed task on every scroll change so it only runs once scrolling settles
            listener.owner.handler.removeCallbacksAndMessages(null);
            listener.owner.handler.postDelayed(new ScrollRecyclerRunnable(listener), 100L);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
