package com.fentedex.libimgvideo;

/**
 * String IDs have type 0x12; format_ai_img_video_inline_num_min is 2131886218, which is
 * 0x7F12008A. If a string holds format placeholders, getString(id, args) must supply matching
 * arguments.
 */
public final class R$string {
    public static final int format_ai_img_video_inline_num_min = 2131886218;
    public static final int format_ai_img_video_making_num_min = 2131886219;
    public static final int format_current_char_total_video_duration = 2131886230;
    public static final int string_born_failed = 2131886436;
    public static final int string_born_illegal = 2131886437;
    public static final int string_make_same = 2131886515;
    public static final int string_prompt = 2131886597;
    public static final int string_save = 2131886608;
    public static final int string_share = 2131886615;

    private R$string() {
    }
}
