package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.fentedex.baselib.widgets.AiMpClipCornerImageView;

/**
 * The app module's name for the rounded-corner image view; the clipping is AiMpClipCornerImageView's.
 */
public class AiBoxClipCornerImageView extends AiMpClipCornerImageView {
    public AiBoxClipCornerImageView(Context context) {
        super(context);
    }

    public AiBoxClipCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
