package com.fentedex.baselib;

/**
 * Integer handles for drawable resources. Each value is a packed Android resource ID of the form
 * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. For example, 2131230856 is
 * 0x7F080088, so package 0x7F, type 0x08 and entry 0x0088. Every constant in this class shares the
 * 0x7F08 prefix.
 */
public final class R$drawable {
    /**
     * These are static final ints with constant initialisers, so javac inlines them into every
     * class that reads them. Editing a number here has no effect on callers already compiled until
     * those callers are rebuilt.
     */
    public static final int crop_frame_background = 2131230856;
    public static final int download_manager_white = 2131230904;
    public static final int gradient_5b88fe_to_725fff_round12 = 2131230988;
    public static final int gradient_5b88fe_to_735dff_bottom_round12 = 2131230989;
    public static final int gradient_5b88fe_to_735dff_round18 = 2131230990;
    public static final int gradient_5b88fe_to_735dff_round21 = 2131230991;
    public static final int gradient_5b88fe_to_735dff_round_1_5 = 2131230992;
    public static final int gradient_8cf0f2_to_a0ccff_round21 = 2131230994;
    public static final int icon_round_close_30dp = 2131231012;
    public static final int layer_history_edit_disabled_edit_button = 2131231017;
    public static final int layer_history_edit_enable_edit_button = 2131231018;
    public static final int layer_history_edit_enable_guide_edit_button = 2131231019;
    public static final int layer_video_play_progress_bar = 2131231022;
    public static final int selector_age_cb_checked = 2131231095;
    public static final int selector_born_ppt_enabled_21dp = 2131231096;
    public static final int selector_born_video_enabled_22dp = 2131231098;
    public static final int selector_font_type_face_checked = 2131231101;
    public static final int selector_history_edit_guide_enabled = 2131231106;
    public static final int selector_item_cb_checked = 2131231109;
    public static final int selector_login_btn_enable = 2131231111;
    public static final int selector_picture_select_checked = 2131231120;
    public static final int shape_1d1d1d_round12 = 2131231131;
    public static final int shape_1d1d1d_round6 = 2131231133;
    public static final int shape_city_dialog_bg = 2131231138;
    public static final int shape_city_dialog_bg_v2 = 2131231139;
    public static final int shape_corner_10dp_66000000 = 2131231144;
    public static final int shape_corner_12dp_66000000 = 2131231146;
    public static final int shape_corner_28c445_solid_6dp = 2131231148;
    public static final int shape_corner_3160fa_b140ea_black_6dp = 2131231152;
    public static final int shape_corner_8dp_e3e3e3 = 2131231157;
    public static final int shape_corner_black_22dp = 2131231164;
    public static final int shape_corner_gradient_12dp = 2131231167;
    public static final int shape_corner_gradient_22dp = 2131231169;
    public static final int shape_corner_gradient_26dp = 2131231170;
    public static final int shape_corner_gradient_8cf0f2_enabled_22dp = 2131231173;
    public static final int shape_corner_gradient_8dp = 2131231174;
    public static final int shape_corner_gradient_blue_12dp = 2131231176;
    public static final int shape_corner_gradient_dark_22dp = 2131231177;
    public static final int shape_corner_gradient_enabled_22dp = 2131231179;
    public static final int shape_corner_gradient_enabled_6dp = 2131231180;
    public static final int shape_corner_lr_solid_white_16dp = 2131231184;
    public static final int shape_corner_solid_10dp = 2131231189;
    public static final int shape_corner_solid_16dp = 2131231194;
    public static final int shape_corner_solid_2e2e2e_16dp = 2131231200;
    public static final int shape_corner_solid_2e2e2e_6dp = 2131231201;
    public static final int shape_corner_solid_2e2e2e_8dp = 2131231202;
    public static final int shape_corner_solid_5b88fr_6dp = 2131231206;
    public static final int shape_corner_solid_gray_12dp = 2131231219;
    public static final int shape_corner_solid_gray_22dp = 2131231222;
    public static final int shape_corner_solid_stroke_12dp = 2131231228;
    public static final int shape_corner_solid_stroke_18dp = 2131231231;
    public static final int shape_corner_solid_stroke_7dp = 2131231235;
    public static final int shape_corner_solid_trans_12dp = 2131231241;
    public static final int shape_corner_solid_white_8dp = 2131231242;
    public static final int shape_corner_speak_gradient_22dp = 2131231243;
    public static final int shape_corner_stroke_black_12dp = 2131231248;
    public static final int shape_dash_line = 2131231251;
    public static final int shape_edit_corner_solid_16dp = 2131231253;
    public static final int shape_font_size_solid_corner_stroke_12dp = 2131231254;
    public static final int shape_input_indicator = 2131231255;
    public static final int shape_solid_353434_corner_11dp = 2131231264;
    public static final int shape_solid_black_corner_stroke_6dp = 2131231267;
    public static final int shape_solid_black_vertical_0_255_255_gradient = 2131231268;
    public static final int shape_solid_black_vertical_0_255_gradient = 2131231269;
    public static final int shape_solid_black_vertical_76_0_gradient = 2131231270;
    public static final int shape_solid_corner_4dp = 2131231272;
    public static final int shape_solid_corner_6dp = 2131231273;
    public static final int shape_solid_gradient = 2131231274;
    public static final int shape_solid_gradient_black_0_90_vertical = 2131231275;
    public static final int shape_solid_gray_corner_12dp = 2131231276;
    public static final int shape_solid_gray_corner_20dp = 2131231277;
    public static final int shape_solid_gray_corner_6dp = 2131231278;
    public static final int shape_solid_gray_corner_stroke_1d1d1d_12dp = 2131231281;
    public static final int shape_solid_gray_corner_stroke_purple_12dp = 2131231282;
    public static final int shape_solid_gray_horizontal_gradient = 2131231283;
    public static final int shape_solid_purple_corner_stroke_purple_12dp = 2131231284;
    public static final int shape_solid_purple_corner_stroke_purple_14dp = 2131231285;
    public static final int shape_solid_white_bottom_corner_12dp = 2131231286;
    public static final int shape_solid_white_corner_12dp = 2131231287;
    public static final int shape_solid_white_corner_24dp = 2131231288;
    public static final int shape_solid_white_corner_32dp = 2131231289;
    public static final int shape_solid_white_horizontal_gradient = 2131231290;
    public static final int shape_solid_white_top_corner_12dp = 2131231291;
    public static final int shape_solid_white_vertical_gradient = 2131231292;
    public static final int shape_stroke_corner_10dp = 2131231294;
    public static final int shape_stroke_solid_corner_6dp = 2131231296;
    public static final int shape_tbl_corner_solid_8dp = 2131231300;
    public static final int shape_tlr_bl_corner_solid_16dp = 2131231301;
    public static final int shape_tlr_br_corner_solid_16dp = 2131231303;
    public static final int shape_tlr_corner_solid_12dp = 2131231305;
    public static final int shape_tlr_corner_solid_14dp = 2131231306;
    public static final int shape_tlr_corner_solid_15dp = 2131231307;
    public static final int shape_tlr_corner_solid_16dp = 2131231308;
    public static final int shape_tran_0_item_translate = 2131231310;
    public static final int shape_vertical_gradient = 2131231312;
    public static final int solid_round21_5b88fe = 2131231354;
    public static final int solid_round22_999999 = 2131231361;
    public static final int solid_round2_50000000 = 2131231364;
    public static final int solid_round6_2868c4 = 2131231366;
    /**
     * Declaration order carries no meaning. The entry index inside each value, not the line's
     * position, decides which resource is meant, so the later entries out of numeric order are
     * harmless. Any new constant still needs a value that is unique within this class.
     */
    public static final int selector_born_video_3160fa_b140ea_enabled_6dp = 2131231097;
    public static final int shape_comment_tag_corner_10dp = 2131231140;
    public static final int shape_corner_solid_1c294c_12dp = 2131231195;
    public static final int shape_corner_solid_1d1d1d_12dp = 2131231196;
    public static final int shape_corner_solid_464646_22dp = 2131231204;
    public static final int shape_solid_8cf0f2_corner_stroke_purple_12dp = 2131231265;
    public static final int shape_solid_gray_corner_stroke_111111_12dp = 2131231279;
    public static final int shape_solid_gray_corner_stroke_12dp = 2131231280;
    public static final int selector_history_edit_enabled = 2131231105;
    public static final int shape_1c294c_round14 = 2131231130;
    public static final int shape_1d1d1d_round14 = 2131231132;
    public static final int shape_comment_tag_corner_10dp_2e2e2e = 2131231141;

    public static final int solid_img_contrast_line = 2131231318;
    public static final int solid_round21_272727 = 2131231351;
    /**
     * The values here span 0x7F080088 (2131230856) to 0x7F080295 (2131231381). Every drawable ID
     * stays inside the 0x7F08 type block, so none can equal an ID from R$id, whose values all
     * start with 0x7F0A.
     */
    public static final int stroke_1_709dff_solid_f6f8ff_round21 = 2131231381;

    /**
     * The private constructor keeps this class a pure holder of constants. It is never
     * instantiated, and callers read the fields statically.
     */
    private R$drawable() {
    }
}
