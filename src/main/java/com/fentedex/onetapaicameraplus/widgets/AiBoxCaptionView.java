package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Caption preview text; the subtitle popup sets its size and bottom padding.
 */
public class AiBoxCaptionView extends AppCompatTextView {
    public AiBoxCaptionView(Context context) {
        super(context);
    }

    public AiBoxCaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
