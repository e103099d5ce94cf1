/*
 * Lets a RecyclerView take over gestures that are clearly horizontal and leaves all other gestures
 * to the usual RecyclerView handling. The down position is stored in downX and downY, and each
 * later move is compared against it.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @类名 CustomSwipeRecyclerView
 * @文件路径 com.fentedex.onetapaicameraplus.widgets
 * **/
public class CustomSwipeRecyclerView extends RecyclerView {

    /**
     * Set on each ACTION_DOWN and only read while the same gesture is moving.
     */
    public float downX;
    public float downY;

    public CustomSwipeRecyclerView(Context context) {
        super(context);
    }

    public CustomSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if(action == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();
        } else if(action == MotionEvent.ACTION_MOVE) {
            float moveX = motionEvent.getX();
            float moveY = motionEvent.getY();
            // Distances are absolute, so moving left or right counts the same way.
            float deltaX = Math.abs(moveX - downX);
            float deltaY = Math.abs(moveY - downY);
            // 横向滑动时拦截事件
            if (deltaX > 10f && deltaX > deltaY) {
                // Returning true takes the gesture away from the children, which receive a cancel,
                // and sends the rest of it to onTouchEvent. For example, a down at (0,0) followed
                // by a move to (12,5) is taken over because 12 > 10 and 12 > 5.
                return true;
            }
        }
        // Short or mostly vertical moves are handled by RecyclerView's own intercept rules.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

}
