package com.fentedex.baselib;

/**
 * Attribute IDs all share the high bytes 0x7f04 and rise in the order listed. The gaps between
 * them mean no ID can be derived from its neighbour.
 */
public final class R$attr {
    /**
     * The private constructor keeps this class a pure holder of constants, never instantiated.
     */
    private R$attr() {}

    /**
     * As static final ints these values are copied into each class that reads them when that class
     * is built. Any class compiled against an older value must be rebuilt too.
     */
    public static final int allCornerRadius = 0x7f040033;

    public static final int audioType = 0x7f040046;

    public static final int autoScrollMode = 0x7f04004a;

    public static final int barBackIconRes = 0x7f040071;

    public static final int barBackType = 0x7f040072;

    public static final int barBgColor = 0x7f040073;

    public static final int barMarginBottom = 0x7f040075;

    public static final int barSize = 0x7f040076;

    public static final int barTheme = 0x7f040077;

    public static final int bottomLeftRadius = 0x7f040091;

    public static final int bottomRightRadius = 0x7f040093;

    public static final int colorStyle = 0x7f04013f;

    public static final int colorTheme = 0x7f04014f;

    public static final int cornerRadius = 0x7f040173;

    public static final int darkColor = 0x7f0401ae;

    public static final int historyToolVisible = 0x7f040277;

    public static final int isClipImage = 0x7f04029c;

    public static final int lightColor = 0x7f04031e;

    public static final int manualScroll = 0x7f04034e;

    public static final int pageTitle = 0x7f0403f8;

    public static final int pointsCount = 0x7f04041e;

    public static final int pointsIconRes = 0x7f04041f;

    public static final int pointsIconSize = 0x7f040420;

    public static final int pointsLoadColor = 0x7f040421;

    public static final int printTimeInterval = 0x7f040434;

    public static final int printTotalTime = 0x7f040435;

    public static final int radiusPercent = 0x7f040445;

    public static final int scrollSpeed = 0x7f040464;

    public static final int seekBarBackgroundColor = 0x7f040470;

    public static final int seekBarHeight = 0x7f040473;

    public static final int seekBarIconColor = 0x7f040474;

    public static final int seekBarIconSize = 0x7f040475;

    public static final int seekBarProgressColor = 0x7f040478;

    public static final int startAngleX = 0x7f0404c1;

    public static final int startAngleY = 0x7f0404c2;

    public static final int topLeftRadius = 0x7f04058c;

    public static final int topRightRadius = 0x7f04058d;
}
