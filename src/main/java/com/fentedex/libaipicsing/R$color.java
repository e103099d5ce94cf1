package com.fentedex.libaipicsing;

/**
 * Colour resource identifiers, not ARGB values; resolve them with Context.getColor, as the tab
 * listener does.
 */
public final class R$color {
    public static final int color_2C2C2C;
    public static final int color_333333;
    public static final int color_363535;
    public static final int color_666472;
    public static final int color_717171;
    public static final int color_7460FF;
    public static final int color_8F8F8F;
    public static final int color_A02517;
    public static final int color_BDBDBD;
    public static final int color_F6F6F6;

    private R$color() {
    }

    static {
        // Assigned in a static block, so these are not compile-time constants and callers read
        // them at run time.
        color_2C2C2C = 2131099743;
        color_333333 = 2131099755;
        color_363535 = 2131099762;
        color_666472 = 2131099812;
        color_717171 = 2131099836;
        color_7460FF = 2131099844;
        color_8F8F8F = 2131099873;
        color_A02517 = 2131099890;
        color_BDBDBD = 2131099918;
        color_F6F6F6 = 2131099985;
    }
}
