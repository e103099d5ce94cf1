package com.yy.mobile.rollingtextview.strategy;

/**
 * Stand-in for RollingText's Direction (not served): which way the characters roll.
 */
public enum Direction {
    SCROLL_DOWN
}
