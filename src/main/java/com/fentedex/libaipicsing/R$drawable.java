package com.fentedex.libaipicsing;

/**
 * Drawable resource identifier; load it through Context or Resources before drawing.
 */
public final class R$drawable {
    public static final int shape_corner_solid_stroke_16dp = 2131231230;

    private R$drawable() {
    }
}
