package com.fentedex.libaipicsing;

/**
 * String resource identifiers; resolve them with Context.getString. Only the identifier lives
 * here, so text edits never touch this class.
 */
public final class R$string {
    public static final int first_fragment_label = 2131886215;
    public static final int format_ai_sing_current_char_total_video_duration = 2131886226;
    public static final int format_ai_sing_making_num_min = 2131886227;
    public static final int format_ai_sing_queue_num_min = 2131886228;
    public static final int format_already_select_str = 2131886229;
    public static final int format_select_mode_upload_pic = 2131886271;
    public static final int next = 2131886384;
    public static final int previous = 2131886405;
    public static final int second_fragment_label = 2131886410;
    public static final int string_ai_sing_failed = 2131886427;
    public static final int string_click_check = 2131886453;
    public static final int title_activity_ai_pic_sing_play = 2131886658;

    private R$string() {
    }
}
