/*
 * A compat text view whose public methods set the text and size directly, without any
 * per-character animation.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

public class TypewriterTextView extends androidx.appcompat.widget.AppCompatTextView {
    public TypewriterTextView(Context context) {
        super(context);
    }

    private final Handler handler = new Handler();
    private final Random random = new Random();
    public void setManualStop(Boolean manualStop) {
    }

    public void setTextStr(String text){
        setText(text);
    }

    public TypewriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypewriterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Forwards to TextView.setTextSize(float), which treats the value as scaled pixels (sp), so an
     * int of 14 means 14 sp.
     */
    public void setTextSize(int textSize) {
        super.setTextSize(textSize);
    }

}
