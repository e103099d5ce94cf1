package com.fentedex.libaimuscle;

/**
 * Integer resource ids for drawables. Change the resources themselves, not these numbers.
 */
public final class R$drawable {
    public static final int selector_muscle_strength_checked = 2131231113;

    public static final int shape_blr_corner_solid_16dp = 2131231134;

    public static final int shape_corner_gradient_12dp = 2131231167;

    public static final int shape_corner_solid_12dp = 2131231192;

    public static final int shape_corner_solid_stroke_16dp = 2131231230;

    public static final int shape_solid_corner_3dp = 2131231271;

    public static final int shape_tlr_corner_solid_16dp = 2131231308;

    private R$drawable() {
    }
}
