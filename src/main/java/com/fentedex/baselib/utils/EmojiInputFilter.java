/*
 * Input filter that rejects any inserted text containing a surrogate or other-symbol character,
 * the classes that hold most emoji.
 */
package com.fentedex.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;

// 禁止emoji输入
public final class EmojiInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            // Returning "" drops the whole insertion, so pasting "ab" followed by an emoji inserts
            // nothing; returning null keeps the input as typed.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";//禁止emoji输入
            }
        }
        return null;
    }
}
