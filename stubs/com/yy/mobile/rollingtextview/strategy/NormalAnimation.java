package com.yy.mobile.rollingtextview.strategy;

/**
 * Stand-in for RollingText's NormalAnimation (not served): each character rolls on its own.
 */
public class NormalAnimation implements CharOrderStrategy {
}
