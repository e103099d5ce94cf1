package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

/**
 * Stand-in for RollingText's RollingTextView (not served). Only the members the app calls: the
 * text is shown at once, without the rolling animation the strategy would drive.
 */
public class RollingTextView extends TextView {

    public CharOrderStrategy charStrategy;

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.charStrategy = strategy;
    }
}
