/*
 * Clickable span that keeps the default link paint, including link color, but draws no underline;
 * clicking does nothing.
 */
package com.fentedex.baselib.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoUnderlineSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {

    }
}
