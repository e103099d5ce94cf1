package com.fentedex.libimgvideo;

/**
 * Each int[] lists attribute IDs in ascending order. Each index constant is a position in that
 * array, for reading a TypedArray returned by obtainStyledAttributes with the same array.
 */
public final class R$styleable {
    public static final int AiMusicPlaySeekBar_android_layout_marginEnd = 0x00000005;
    public static final int AiMusicPlaySeekBar_android_layout_marginHorizontal = 0x00000006;
    public static final int AiMusicPlaySeekBar_android_layout_marginStart = 0x00000004;
    public static final int AiMusicPlaySeekBar_android_paddingBottom = 0x00000003;
    public static final int AiMusicPlaySeekBar_android_paddingTop = 0x00000002;
    public static final int AiMusicPlaySeekBar_android_textColor = 0x00000001;
    public static final int AiMusicPlaySeekBar_android_textSize = 0x00000000;
    public static final int AiMusicPlaySeekBar_seekBarBackgroundColor = 0x00000007;
    public static final int AiMusicPlaySeekBar_seekBarHeight = 0x00000008;
    public static final int AiMusicPlaySeekBar_seekBarIconColor = 0x00000009;
    public static final int AiMusicPlaySeekBar_seekBarIconSize = 0x0000000a;
    public static final int AiMusicPlaySeekBar_seekBarProgressColor = 0x0000000b;
    public static final int RoundedVideoView_allCornerRadius;
    public static final int RoundedVideoView_bottomLeftRadius;
    public static final int RoundedVideoView_bottomRightRadius;
    public static final int RoundedVideoView_isClipImage = 0x00000003;
    public static final int RoundedVideoView_topLeftRadius;
    public static final int RoundedVideoView_topRightRadius;
    /**
     * For example, AiMusicPlaySeekBar_android_textSize = 0 selects 16842901, which is 0x01010095;
     * package 0x01 is the platform. AiMusicPlaySeekBar_seekBarBackgroundColor = 7 selects
     * 2130969712, which equals R$attr.seekBarBackgroundColor.
     */
    public static final int[] AiMusicPlaySeekBar;
    public static final int[] RoundedVideoView;

    static {
        // These fields get their values here rather than at declaration. Unlike
        // RoundedVideoView_isClipImage, they are not constant expressions, so they cannot be used
        // as switch case labels.
        RoundedVideoView_allCornerRadius = 0;
        RoundedVideoView_bottomLeftRadius = 1;
        RoundedVideoView_bottomRightRadius = 2;
        RoundedVideoView_topLeftRadius = 4;
        RoundedVideoView_topRightRadius = 5;
        AiMusicPlaySeekBar = new int[]{16842901, 16842904, 16842967, 16842969, 16843701, 16843702, 16844091, 2130969712, 2130969715, 2130969716, 2130969717, 2130969720};
        // The positions must stay in step with the index fields: allCornerRadius 0,
        // bottomLeftRadius 1, bottomRightRadius 2, isClipImage 3, topLeftRadius 4, topRightRadius
        // 5. Moving one number shifts every read after it.
        RoundedVideoView = new int[]{2130968627, 2130968721, 2130968723, 2130969244, 2130969996, 2130969997};
    }

    private R$styleable() {
    }
}
