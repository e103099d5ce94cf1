/*
 * Sources from which the payment page is entered, each with a numeric fromType from 1 to 14 and a
 * description.
 */
package app.feature;

import java.util.Arrays;
import java.util.List;

/**
 * desc: 进入付费页的来源
 */
public enum PayEntrance {
    GUIDE_ENTER(1, "引导进入付费页"),
    NOT_FIRST_LOGIN_ENTER(2, "非首次登录弹出进入付费页"),
    PERSONAL_ENTER(3, "通过个人中心进入"),

    AI_DRAW_ENTER(4, "通过文字生图进入"),
    AI_DRAW_DOWNLOAD_ENTER(5, "通过文字生图下载进入"),
    AI_DRAW_DEFAULT_PROMPT_ENTER(6, "通过文字生图预制词进入"),
    AI_DRAW_MODULE_BORN_ENTER(7, "通过文字生图做同款进入"),

    AI_VIDEO_EXCHANGE_ENTER(8, "通过视频转绘进入"),

    AI_IMG_VIDEO_ENTER(9, "通过图生视频进入"),

    AI_MUSCLE_ENTER(10, "通过一键增肌进入"),

    AI_PIC_REDRAW_ENTER(11, "通过照片重绘进入"),

    AI_PIC_ENHANCE_ENTER(12, "通过图像增强进入"),

    AI_MP_ENTER(13, "通过魔法写真进入"),

    CAMERA_PIC_ENTER(14, "通过相机拍照下载进入"),
    ;

    public final int fromType;
    public final String type;

    PayEntrance(int fromType, String type) {
        this.fromType = fromType;
        this.type = type;
    }

    /**
     * Built after every constant exists, in declaration order. Arrays.asList gives a fixed-size
     * list: set works, but add or remove throws UnsupportedOperationException.
     */
    public static List<PayEntrance> behaveList = Arrays.asList(PayEntrance.values());
}
