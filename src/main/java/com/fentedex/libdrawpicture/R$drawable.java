package com.fentedex.libdrawpicture;

/**
 * Holds drawable resource ids. Each value is a compile-time constant, so it is copied into every
 * class that reads it.
 */
public final class R$drawable {
    public static final int gradient_8cf0f2_to_92c0f6_shape_round_26 = 2131230993;
    public static final int shape_corner_solid_484848_21dp = 2131231205;
    public static final int shape_draw_pic_inspiration_bg = 2131231252;
    public static final int shape_solid_111111_top_corner_16dp = 2131231261;
    public static final int shape_solid_1d1d1d_corner_stroke_9cd0f9_12dp = 2131231262;
    public static final int shape_solid_232323_top_corner_16dp = 2131231263;
    public static final int shape_solid_9cd0f9_round = 2131231266;
    public static final int shape_stroke_9cd0f9_solid_191919_round_16 = 2131231293;

    /**
     * Private constructor: only the static fields are meant to be used.
     */
    private R$drawable() {}
}
