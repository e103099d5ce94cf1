package com.fentedex.libdrawpicture;

/**
 * Holds string resource ids. A format_ entry is used as a format string with arguments.
 */
public final class R$string {
    public static final int format_ai_draw_picture_making_num_min = 2131886217;
    public static final int string_born_failed = 2131886436;
    public static final int string_born_lose_efficacy = 2131886438;
    public static final int string_born_pic_illegal = 2131886440;
    public static final int string_download = 2131886467;
    public static final int string_one_more_pic = 2131886590;
    public static final int string_picture_size = 2131886594;
    public static final int string_prompt = 2131886597;

    private R$string() {}
}
