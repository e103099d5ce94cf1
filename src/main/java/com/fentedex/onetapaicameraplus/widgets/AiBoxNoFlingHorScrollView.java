package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that stops where the finger lifts: a fling does not carry it on, so the
 * scroll position always matches what was dragged.
 */
public class AiBoxNoFlingHorScrollView extends HorizontalScrollView {
    public AiBoxNoFlingHorScrollView(Context context) {
        super(context);
    }

    public AiBoxNoFlingHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fling(int velocityX) {
    }
}
