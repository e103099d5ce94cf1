package com.fentedex.libimgvideo;

/**
 * Mipmap IDs have type 0x10; ai_star_img_purper is 2131755021, which is 0x7F10000D. They load
 * through the same drawable lookups as R$drawable, but the numbers never collide with drawable IDs
 * because the type byte differs: 0x10 against 0x08.
 */
public final class R$mipmap {
    public static final int ai_star_img_purper = 2131755021;
    public static final int bstx_icon = 2131755028;
    public static final int bstx_zk_icon = 2131755029;
    public static final int close_white_new = 2131755049;
    public static final int cssj_icon = 2131755052;
    public static final int dialog_close_white = 2131755063;
    public static final int ds_close = 2131755069;
    public static final int ds_open = 2131755070;
    public static final int dsms_icon = 2131755071;
    public static final int font_input_del = 2131755083;
    public static final int gqxf_close = 2131755091;
    public static final int gqxf_open = 2131755092;
    public static final int images_callword = 2131755190;
    public static final int images_download = 2131755193;
    public static final int images_img_video_onemore = 2131755194;
    public static final int images_share = 2131755196;
    public static final int jx_zs_tips = 2131755257;
    public static final int login_n = 2131755262;
    public static final int login_s = 2131755263;
    public static final int movin_replay_sc = 2131755280;
    public static final int pay_audio = 2131755303;
    public static final int pay_audio_close = 2131755304;
    public static final int points_imgs = 2131755321;
    public static final int select_album_btn = 2131755345;
    public static final int seleted_sle_new = 2131755351;
    public static final int st_chut = 2131755361;
    public static final int tab_point_more = 2131755367;
    public static final int tab_return_btn_white = 2131755371;
    public static final int tjsc_icon = 2131755376;
    public static final int wzlg_zk_icon = 2131755393;
    public static final int xcbn_tab_icon = 2131755394;
    public static final int xcbn_tab_icon_s = 2131755395;

    /**
     * The private constructor keeps this class a constant holder with no instances.
     */
    private R$mipmap() {
    }
}
