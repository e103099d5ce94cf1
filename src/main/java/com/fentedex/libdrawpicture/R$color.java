package com.fentedex.libdrawpicture;

/**
 * Holds color resource ids. Field names are used as they stand and are not checked against the
 * colors.
 */
public final class R$color {
    public static final int color_0A0C13 = 2131099695;
    public static final int color_3A3A3A = 2131099767;
    public static final int color_70_0A0C13 = 2131099831;
    public static final int color_8CF0F2 = 2131099871;
    public static final int color_92C0F6 = 2131099876;
    public static final int color_9CD0F9 = 2131099888;
    public static final int color_AEEBFF = 2131099903;

    /**
     * Private, so this class is never instantiated and serves only as a holder for constants.
     */
    private R$color() {}
}
