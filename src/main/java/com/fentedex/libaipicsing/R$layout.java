package com.fentedex.libaipicsing;

/**
 * Layout resource identifiers for inflation. Each name follows its layout file, so renaming the
 * file renames the constant and breaks callers.
 */
public final class R$layout {
    public static final int activity_ai_pic_sing_make = 2131558458;
    public static final int activity_ai_pic_sing_pic_restore = 2131558459;
    public static final int activity_ai_pic_sing_play = 2131558460;
    public static final int fragment_ai_pic_sing_history = 2131558556;
    public static final int item_ai_pic_sing_mk_same = 2131558589;
    public static final int item_pic_sing_record = 2131558621;
    public static final int layout_ai_pic_sing_mode_play = 2131558668;
    public static final int layout_ai_pic_sing_mode_upload = 2131558669;
    public static final int layout_pic_sing_tab_mode = 2131558686;
    public static final int pop_ai_pic_sing_guide = 2131558769;
    public static final int pop_audio_illegal = 2131558772;
    public static final int pop_video_no_sound = 2131558829;
    public static final int pop_video_too_long = 2131558830;

    private R$layout() {
    }
}
