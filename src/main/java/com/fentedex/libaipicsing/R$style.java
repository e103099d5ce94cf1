package com.fentedex.libaipicsing;

/**
 * Style resource identifiers, applied as themes rather than read as values.
 */
public final class R$style {
    public static final int Base_Theme_AIWritingAssistant = 2131951691;
    public static final int Theme_AIWritingAssistant = 2131952186;

    private R$style() {
    }
}
