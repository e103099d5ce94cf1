package com.fentedex.libimgvideo;

/**
 * Attribute IDs have type 0x04; allCornerRadius is 2130968627, which is 0x7F040033. R$styleable
 * repeats these exact numbers inside its arrays, so the two classes must agree value for value.
 */
public final class R$attr {
    public static final int allCornerRadius = 2130968627;
    public static final int bottomLeftRadius = 2130968721;
    public static final int bottomRightRadius = 2130968723;
    public static final int isClipImage = 2130969244;
    public static final int seekBarBackgroundColor = 2130969712;
    public static final int seekBarHeight = 2130969715;
    public static final int seekBarIconColor = 2130969716;
    public static final int seekBarIconSize = 2130969717;
    public static final int seekBarProgressColor = 2130969720;
    public static final int topLeftRadius = 2130969996;
    public static final int topRightRadius = 2130969997;

    private R$attr() {
    }
}
