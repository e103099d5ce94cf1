package com.fentedex.baselib;

/**
 * Attribute index table for this library's custom views. Each int[] lists the attributes a view
 * reads. Each ClassName_attr constant is that attribute's position inside the matching array, so
 * reading a TypedArray at that constant returns that attribute.
 */
public final class R$styleable {
    public static final int AiAutoComparisonImageView_barMarginBottom = 0;
    public static final int AiAutoComparisonImageView_barSize = 1;
    /**
     * Index values follow the array order, not the order of the names. android_text is 3 here
     * because the array holds three other framework entries before it. Changing an array means
     * renumbering every constant of that view.
     */
    public static final int AiBaseToolBar_android_text = 3;
    public static final int AiBaseToolBar_android_textColor = 2;
    public static final int AiBaseToolBar_android_textSize = 0;
    public static final int AiBaseToolBar_android_textStyle = 1;
    public static final int AiBaseToolBar_barBackIconRes = 4;
    public static final int AiBaseToolBar_barBackType = 5;
    public static final int AiBaseToolBar_barBgColor = 6;
    public static final int AiBaseToolBar_barTheme = 7;
    public static final int AiBoxPointsView_android_textColor = 1;
    public static final int AiBoxPointsView_android_textSize = 0;
    public static final int AiBoxPointsView_pointsCount = 2;
    public static final int AiBoxPointsView_pointsIconRes = 3;
    public static final int AiBoxPointsView_pointsIconSize = 4;
    public static final int AiBoxPointsView_pointsLoadColor = 5;
    public static final int AiBoxPrinterEditText_android_text = 2;
    public static final int AiBoxPrinterEditText_android_textSize = 0;
    public static final int AiBoxPrinterEditText_android_textStyle = 1;
    public static final int AiBoxPrinterEditText_printTimeInterval = 3;
    public static final int AiBoxPrinterEditText_printTotalTime = 4;
    public static final int AiBoxTopBarView_historyToolVisible = 0;
    public static final int AiBoxTopBarView_pageTitle = 1;
    public static final int AiBoxVideoSeekBar_android_paddingBottom = 3;
    public static final int AiBoxVideoSeekBar_android_paddingTop = 2;
    public static final int AiBoxVideoSeekBar_android_textColor = 1;
    public static final int AiBoxVideoSeekBar_android_textSize = 0;
    public static final int AiBoxVideoSeekBar_seekBarBackgroundColor = 4;
    public static final int AiBoxVideoSeekBar_seekBarHeight = 5;
    public static final int AiBoxVideoSeekBar_seekBarIconColor = 6;
    public static final int AiBoxVideoSeekBar_seekBarIconSize = 7;
    public static final int AiBoxVideoSeekBar_seekBarProgressColor = 8;
    public static final int TalreViaLoadAnimWidget_android_layout_height = 1;
    public static final int TalreViaLoadAnimWidget_android_layout_width = 0;
    public static final int TalreViaLoadAnimWidget_android_tint = 2;
    /**
     * Same two indices as AiAutoComparisonImageView, because both arrays hold the same entries in
     * the same order.
     */
    public static final int AiComparisonImageView_barMarginBottom = 0;
    public static final int AiComparisonImageView_barSize = 1;
    public static final int AiMpClipCornerImageView_allCornerRadius = 0;
    public static final int AiMpClipCornerImageView_bottomLeftRadius = 1;
    public static final int AiMpClipCornerImageView_bottomRightRadius = 2;
    public static final int AiMpClipCornerImageView_isClipImage = 3;
    public static final int AiMpClipCornerImageView_topLeftRadius = 4;
    public static final int AiMpClipCornerImageView_topRightRadius = 5;
    public static final int ApplicationLogoWidget_android_layout_height = 1;
    public static final int ApplicationLogoWidget_android_layout_width = 0;
    public static final int ApplicationLogoWidget_cornerRadius = 2;
    public static final int InterpreterItemPlayAudioWidget_audioType = 0;
    public static final int InterpreterItemPlayAudioWidget_colorTheme = 1;
    public static final int InterpreterTopToolBar_colorStyle = 0;
    public static final int TagCloudView_autoScrollMode = 0;
    public static final int TagCloudView_darkColor = 1;
    public static final int TagCloudView_lightColor = 2;
    public static final int TagCloudView_manualScroll = 3;
    public static final int TagCloudView_radiusPercent = 4;
    public static final int TagCloudView_scrollSpeed = 5;
    public static final int TagCloudView_startAngleX = 6;
    public static final int TagCloudView_startAngleY = 7;
    public static final int[] AiAutoComparisonImageView = {R.attr.barMarginBottom, R.attr.barSize};
    /**
     * Numeric framework ids come first, in ascending order, ahead of the library's own R.attr
     * entries. The _android_ constants point into that numeric prefix.
     */
    public static final int[] AiBaseToolBar = {16842901, 16842903, 16842904, 16843087, R.attr.barBackIconRes, R.attr.barBackType, R.attr.barBgColor, R.attr.barTheme};
    public static final int[] AiBoxPointsView = {16842901, 16842904, R.attr.pointsCount, R.attr.pointsIconRes, R.attr.pointsIconSize, R.attr.pointsLoadColor};
    public static final int[] AiBoxPrinterEditText = {16842901, 16842903, 16843087, R.attr.printTimeInterval, R.attr.printTotalTime};
    public static final int[] AiBoxTopBarView = {R.attr.historyToolVisible, R.attr.pageTitle};
    public static final int[] AiBoxVideoSeekBar = {16842901, 16842904, 16842967, 16842969, R.attr.seekBarBackgroundColor, R.attr.seekBarHeight, R.attr.seekBarIconColor, R.attr.seekBarIconSize, R.attr.seekBarProgressColor};
    public static final int[] TalreViaLoadAnimWidget = {16842996, 16842997, 16843041};
    public static final int[] AiComparisonImageView = {R.attr.barMarginBottom, R.attr.barSize};
    public static final int[] AiMpClipCornerImageView = {R.attr.allCornerRadius, R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isClipImage, R.attr.topLeftRadius, R.attr.topRightRadius};
    public static final int[] ApplicationLogoWidget = {16842996, 16842997, R.attr.cornerRadius};
    public static final int[] InterpreterItemPlayAudioWidget = {R.attr.audioType, R.attr.colorTheme};
    public static final int[] InterpreterTopToolBar = {R.attr.colorStyle};
    public static final int[] TagCloudView = {R.attr.autoScrollMode, R.attr.darkColor, R.attr.lightColor, R.attr.manualScroll, R.attr.radiusPercent, R.attr.scrollSpeed, R.attr.startAngleX, R.attr.startAngleY};

    /**
     * No instances; only the static tables are used.
     */
    private R$styleable() {
    }
}
