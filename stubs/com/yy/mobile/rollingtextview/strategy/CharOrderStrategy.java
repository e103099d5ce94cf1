package com.yy.mobile.rollingtextview.strategy;

/**
 * Stand-in for RollingText's CharOrderStrategy (not served): how the characters of a
 * RollingTextView roll from the old text to the new one.
 */
public interface CharOrderStrategy {
}
