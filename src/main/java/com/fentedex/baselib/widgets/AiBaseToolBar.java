package com.fentedex.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar placed in layouts (R.styleable.AiBaseToolBar); screens only look it up by id.
 */
public class AiBaseToolBar extends FrameLayout {
    public AiBaseToolBar(Context context) {
        this(context, null);
    }

    public AiBaseToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
