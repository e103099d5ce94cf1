package com.fentedex.libaipicsing;

/**
 * Mipmap resource identifiers. The numbered audiotrack and wrong-image entries have consecutive
 * values, but reference each by name, since regeneration may change the spacing.
 */
public final class R$mipmap {
    public static final int dance_sing_audiotrack_1 = 2131755054;
    public static final int dance_sing_audiotrack_2 = 2131755055;
    public static final int dance_sing_audiotrack_3 = 2131755056;
    public static final int dance_sing_audiotrack_4 = 2131755057;
    public static final int dance_sing_audiotrack_5 = 2131755058;
    public static final int images_img_video_onemore = 2131755194;
    public static final int img_ai_ps_right = 2131755205;
    public static final int img_ai_ps_wrong1 = 2131755206;
    public static final int img_ai_ps_wrong2 = 2131755207;
    public static final int img_ai_ps_wrong3 = 2131755208;
    public static final int img_ai_ps_wrong4 = 2131755209;
    public static final int music_voice_15_img = 2131755281;
    public static final int music_voice_close = 2131755282;
    public static final int music_voice_fail_img = 2131755283;
    public static final int music_voice_icon = 2131755284;
    public static final int music_voice_play = 2131755285;
    public static final int music_voice_stop = 2131755286;
    public static final int pic_sing_movin_replay_sc = 2131755317;
    public static final int rw_line_img_1 = 2131755339;

    private R$mipmap() {
    }
}
