package com.fentedex.libaimuscle;

/**
 * Integer resource ids for colors. The numbers are ids, not ARGB values, and must match the
 * compiled resource table.
 */
public final class R$color {
    public static final int color_111111 = 2131099701;

    public static final int color_464646 = 2131099782;

    public static final int color_5B88FE = 2131099802;

    public static final int color_6CC3C5 = 2131099820;

    public static final int color_725FFF = 2131099838;

    public static final int color_8CF0F2 = 2131099871;

    public static final int color_92C0F6 = 2131099876;

    public static final int color_94C3FA = 2131099880;

    public static final int color_999999 = 2131099885;

    public static final int color_9CD0F9 = 2131099888;

    public static final int color_A02517 = 2131099890;

    public static final int color_F6F6F6 = 2131099985;

    public static final int color_trans_0 = 2131100081;

    private R$color() {
    }
}
