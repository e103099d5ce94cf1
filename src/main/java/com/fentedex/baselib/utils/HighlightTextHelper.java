/*
 * Expects setText first, since every styling call searches text and writes to the spannable it
 * creates. firstPart, secondPart, context and textView are set directly as fields. The link,
 * colour and size calls each add spans over the same two ranges. show() comes last and attaches
 * the spannable with a link movement method, so the link spans respond to taps.
 */
package com.fentedex.baselib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds the agreement text of a TextView: the two bracketed titles (firstPart, secondPart) get
 * link spans that open ProtocolWebActivity, a colour and a size; show() puts the result on
 * textView. A title that is not found in the text gets no span.
 */
public final class HighlightTextHelper {
    public Context context;
    public TextView textView;
    public String text;
    public SpannableString spannable;
    public String firstPart;
    public String secondPart;

    public final void setText(String text) {
        this.text = text;
        this.spannable = new SpannableString(text);
    }

    public final void setLinkSpans(String firstUrl, String secondUrl) {
        // indexOf finds only the first occurrence, so a title repeated in the text is styled once
        // there; a null part throws.
        int firstIndex = text.indexOf(firstPart);
        if (firstIndex != -1) {
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The end is start plus length, so a
            // title of 6 characters found at 5 is spanned from 5 to 11.
            spannable.setSpan(new FirstLinkSpan(this, firstUrl), firstIndex, firstPart.length() + firstIndex, 17);
        }
        int secondIndex = text.indexOf(secondPart);
        if (secondIndex != -1) {
            spannable.setSpan(new SecondLinkSpan(this, secondUrl), secondIndex, secondPart.length() + secondIndex, 17);
        }
    }

    public final void setForegroundColor(int color) {
        int firstIndex = text.indexOf(firstPart);
        if (firstIndex != -1) {
            spannable.setSpan(new ForegroundColorSpan(color), firstIndex, firstPart.length() + firstIndex, 17);
        }
        int secondIndex = text.indexOf(secondPart);
        if (secondIndex != -1) {
            spannable.setSpan(new ForegroundColorSpan(color), secondIndex, secondPart.length() + secondIndex, 17);
        }
    }

    /**
     * With dip true, size is read as dp; with dip false, it is read as pixels.
     */
    public final void setTextSize(int size, boolean dip) {
        int firstIndex = text.indexOf(firstPart);
        if (firstIndex != -1) {
            spannable.setSpan(new AbsoluteSizeSpan(size, dip), firstIndex, firstPart.length() + firstIndex, 17);
        }
        int secondIndex = text.indexOf(secondPart);
        if (secondIndex != -1) {
            spannable.setSpan(new AbsoluteSizeSpan(size, dip), secondIndex, secondPart.length() + secondIndex, 17);
        }
    }

    public final void show() {
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
