package com.yy.mobile.rollingtextview.strategy;

/**
 * Stand-in for RollingText's Strategy (not served): the rolling strategies the app picks. The
 * stand-in view shows the text at once, whatever the strategy.
 */
public final class Strategy {
    private Strategy() {
    }

    public static CharOrderStrategy SameDirectionAnimation(Direction direction) {
        return new NormalAnimation();
    }

    public static CharOrderStrategy CarryBitAnimation(Direction direction) {
        return new NormalAnimation();
    }
}
