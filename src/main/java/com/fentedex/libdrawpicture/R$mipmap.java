package com.fentedex.libdrawpicture;

/**
 * Holds mipmap image ids. The size image names mirror the ratio names without any stated link to
 * real sizes.
 */
public final class R$mipmap {
    public static final int images_size_1v1 = 2131755201;
    public static final int images_size_3v4 = 2131755202;
    public static final int images_size_4v3 = 2131755203;
    public static final int img_fail = 2131755221;
    public static final int more_lg_img = 2131755276;
    public static final int seleted_sle_pic_style = 2131755352;
    public static final int splg_img_1 = 2131755359;
    public static final int sq_icon = 2131755360;
    public static final int xzcc_icon = 2131755398;
    public static final int xzfg_icon = 2131755399;

    private R$mipmap() {}
}
