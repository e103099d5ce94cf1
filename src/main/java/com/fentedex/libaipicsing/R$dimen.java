package com.fentedex.libaipicsing;

/**
 * Dimension resource identifier, not a size; resolve through Resources first.
 */
public final class R$dimen {
    public static final int fab_margin = 2131165811;

    private R$dimen() {
    }
}
