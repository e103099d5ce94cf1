package com.yy.mobile.rollingtextview;

/**
 * Stand-in for RollingText's CharOrder (not served): the character orders a text rolls through.
 */
public final class CharOrder {
    public static final String Number = "0123456789";

    private CharOrder() {
    }
}
