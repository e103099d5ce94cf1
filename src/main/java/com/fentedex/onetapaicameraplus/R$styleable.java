package com.fentedex.onetapaicameraplus;

/** @noinspection all*/
public final class R$styleable {
    /**
     * Holds constants only; the private constructor blocks instances.
     */
    private R$styleable() {
    }
    /**
     * Each int[] lists attribute IDs for obtainStyledAttributes, and each Name_attr constant is an
     * index into that array. Here text is entry 2, so AiBoxCaptionView_android_text is 2.
     * Reordering an array without renumbering its constants reads the wrong attribute.
     */
    public static final int[] AiBoxCaptionView = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text };
    public static final int AiBoxCaptionView_android_text = 2;
    public static final int AiBoxCaptionView_android_textColor = 1;
    public static final int AiBoxCaptionView_android_textSize = 0;
    /**
     * Sixteen entries, indexes 0 to 15. Six platform attributes come first, then app attributes in
     * alphabetical order, so seekBarHeight sits at index 11.
     */
    public static final int[] AiBoxCharmSeekBar = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.paddingStart, android.R.attr.paddingEnd, android.R.attr.paddingHorizontal, android.R.attr.paddingVertical, R.attr.defaultProgressContent, R.attr.maxProgressContent, R.attr.minProgressContent, R.attr.seekBarBgColor, R.attr.seekBarContent, R.attr.seekBarHeight, R.attr.seekBarIconColor, R.attr.seekBarIconSize, R.attr.seekBarPointCount, R.attr.seekBarPointSize };
    public static final int AiBoxCharmSeekBar_android_paddingEnd = 3;
    public static final int AiBoxCharmSeekBar_android_paddingHorizontal = 4;
    public static final int AiBoxCharmSeekBar_android_paddingStart = 2;
    public static final int AiBoxCharmSeekBar_android_paddingVertical = 5;
    public static final int AiBoxCharmSeekBar_android_textColor = 1;
    public static final int AiBoxCharmSeekBar_android_textSize = 0;
    public static final int AiBoxCharmSeekBar_defaultProgressContent = 6;
    public static final int AiBoxCharmSeekBar_maxProgressContent = 7;
    public static final int AiBoxCharmSeekBar_minProgressContent = 8;
    public static final int AiBoxCharmSeekBar_seekBarBgColor = 9;
    public static final int AiBoxCharmSeekBar_seekBarContent = 10;
    public static final int AiBoxCharmSeekBar_seekBarHeight = 11;
    public static final int AiBoxCharmSeekBar_seekBarIconColor = 12;
    public static final int AiBoxCharmSeekBar_seekBarIconSize = 13;
    public static final int AiBoxCharmSeekBar_seekBarPointCount = 14;
    public static final int AiBoxCharmSeekBar_seekBarPointSize = 15;
    /**
     * Every index here is one lower than the same attribute's index in the V2 array below.
     */
    public static final int[] AiBoxClipCornerImageView = { R.attr.allCornerRadius, R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isClipImage, R.attr.topLeftRadius, R.attr.topRightRadius };
    public static final int AiBoxClipCornerImageView_allCornerRadius = 0;
    public static final int AiBoxClipCornerImageView_bottomLeftRadius = 1;
    public static final int AiBoxClipCornerImageView_bottomRightRadius = 2;
    public static final int AiBoxClipCornerImageView_isClipImage = 3;
    public static final int AiBoxClipCornerImageView_topLeftRadius = 4;
    public static final int AiBoxClipCornerImageView_topRightRadius = 5;
    /**
     * android:src takes index 0 and shifts every shared attribute up by one: allCornerRadius is 0
     * in AiBoxClipCornerImageView but 1 here.
     */
    public static final int[] AiBoxClipCornerImageViewV2 = { android.R.attr.src, R.attr.allCornerRadius, R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isClipImage, R.attr.topLeftRadius, R.attr.topRightRadius };
    public static final int AiBoxClipCornerImageViewV2_allCornerRadius = 1;
    public static final int AiBoxClipCornerImageViewV2_android_src = 0;
    public static final int AiBoxClipCornerImageViewV2_bottomLeftRadius = 2;
    public static final int AiBoxClipCornerImageViewV2_bottomRightRadius = 3;
    public static final int AiBoxClipCornerImageViewV2_isClipImage = 4;
    public static final int AiBoxClipCornerImageViewV2_topLeftRadius = 5;
    public static final int AiBoxClipCornerImageViewV2_topRightRadius = 6;
    /**
     * Three app attributes in alphabetical order, indexes 0 to 2.
     */
    public static final int[] AiBoxConvertProgressBar = { R.attr.progressBarType, R.attr.progressTagHeight, R.attr.progressTagStrokeType };
    public static final int AiBoxConvertProgressBar_progressBarType = 0;
    public static final int AiBoxConvertProgressBar_progressTagHeight = 1;
    public static final int AiBoxConvertProgressBar_progressTagStrokeType = 2;
    public static final int[] AiBoxGuideCheckRadioGroup = { R.attr.layoutType, R.attr.widgetType };
    public static final int AiBoxGuideCheckRadioGroup_layoutType = 0;
    public static final int AiBoxGuideCheckRadioGroup_widgetType = 1;
    /**
     * The platform textColor comes first; the three app attributes follow at indexes 1 to 3.
     */
    public static final int[] AiBoxProtocol = { android.R.attr.textColor, R.attr.checkBoxRes, R.attr.highLightColor, R.attr.isSubscribeType };
    public static final int AiBoxProtocol_android_textColor = 0;
    public static final int AiBoxProtocol_checkBoxRes = 1;
    public static final int AiBoxProtocol_highLightColor = 2;
    public static final int AiBoxProtocol_isSubscribeType = 3;
    /**
     * This array drops several AiBoxCharmSeekBar attributes, so the same name has a different
     * index: seekBarContent is 7 here but 10 there.
     */
    public static final int[] AiBoxSeekBar = { android.R.attr.paddingStart, android.R.attr.paddingEnd, android.R.attr.paddingHorizontal, android.R.attr.paddingVertical, R.attr.defaultProgressContent, R.attr.maxProgressContent, R.attr.minProgressContent, R.attr.seekBarContent };
    public static final int AiBoxSeekBar_android_paddingEnd = 1;
    public static final int AiBoxSeekBar_android_paddingHorizontal = 2;
    public static final int AiBoxSeekBar_android_paddingStart = 0;
    public static final int AiBoxSeekBar_android_paddingVertical = 3;
    public static final int AiBoxSeekBar_defaultProgressContent = 4;
    public static final int AiBoxSeekBar_maxProgressContent = 5;
    public static final int AiBoxSeekBar_minProgressContent = 6;
    public static final int AiBoxSeekBar_seekBarContent = 7;
    /**
     * layout_width is read at index 0 and layout_height at index 1 through this array.
     */
    public static final int[] AiRobotImageView = { android.R.attr.layout_width, android.R.attr.layout_height };
    public static final int AiRobotImageView_android_layout_height = 1;
    public static final int AiRobotImageView_android_layout_width = 0;
    /**
     * Eighteen app attributes, indexes 0 to 17. Here max and min are app attributes, not platform
     * ones.
     */
    public static final int[] MagicProgress = { R.attr.magicProgress, R.attr.max, R.attr.min, R.attr.pointColor, R.attr.pointProgress, R.attr.pointRadios, R.attr.pointRange, R.attr.progressBackGround, R.attr.progressForwardGround, R.attr.progressWidthMagic, R.attr.shadowColor, R.attr.shadowLayer, R.attr.textBgStyle, R.attr.textColorMagic, R.attr.textLongShow, R.attr.textSizeMagic, R.attr.thumbColor, R.attr.thumbRadios };
    public static final int MagicProgress_magicProgress = 0;
    public static final int MagicProgress_max = 1;
    public static final int MagicProgress_min = 2;
    public static final int MagicProgress_pointColor = 3;
    public static final int MagicProgress_pointProgress = 4;
    public static final int MagicProgress_pointRadios = 5;
    public static final int MagicProgress_pointRange = 6;
    public static final int MagicProgress_progressBackGround = 7;
    public static final int MagicProgress_progressForwardGround = 8;
    public static final int MagicProgress_progressWidthMagic = 9;
    public static final int MagicProgress_shadowColor = 10;
    public static final int MagicProgress_shadowLayer = 11;
    public static final int MagicProgress_textBgStyle = 12;
    public static final int MagicProgress_textColorMagic = 13;
    public static final int MagicProgress_textLongShow = 14;
    public static final int MagicProgress_textSizeMagic = 15;
    public static final int MagicProgress_thumbColor = 16;
    public static final int MagicProgress_thumbRadios = 17;
    /**
     * The mv_ attributes are in alphabetical order, indexes 0 to 5.
     */
    public static final int[] MsgView = { R.attr.mv_backgroundColor, R.attr.mv_cornerRadius, R.attr.mv_isRadiusHalfHeight, R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth };
    public static final int MsgView_mv_backgroundColor = 0;
    public static final int MsgView_mv_cornerRadius = 1;
    public static final int MsgView_mv_isRadiusHalfHeight = 2;
    public static final int MsgView_mv_isWidthHeightEqual = 3;
    public static final int MsgView_mv_strokeColor = 4;
    public static final int MsgView_mv_strokeWidth = 5;
}
