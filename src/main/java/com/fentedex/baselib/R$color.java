package com.fentedex.baselib;

/**
 * Color resource IDs all share the high bytes 0x7f06. Under the standard Android layout
 * 0xPPTTEEEE, 0x7f06002e reads as package 0x7f, type 0x06 and entry 0x002e.
 */
public final class R$color {
    /**
     * The private constructor keeps this holder from being instantiated; only its static fields
     * are meant for use.
     */
    private R$color() {}

    /**
     * Values rise with each field in file order, so every ID here is distinct and any of them can
     * serve as a switch case label. Gaps are common, for example 0x7f060021 to 0x7f06002e, so an
     * ID cannot be reached by adding to another.
     */
    public static final int black = 0x7f060021;

    /**
     * Each field is a compile-time constant, so classes using it keep their own copy of the
     * number. They must be rebuilt whenever a value here changes. Otherwise they point at another
     * entry, or at none, and the lookup throws Resources.NotFoundException.
     */
    public static final int colorMainTheme = 0x7f06002e;

    /**
     * These are resource IDs, not color values, and must be resolved through Resources or
     * ContextCompat.getColor before drawing. Passed where an ARGB int is expected, 0x7f060032
     * would be drawn with alpha 0x7f = 127 of 255, about half opaque.
     */
    public static final int color_0_000000 = 0x7f060032;

    public static final int color_101010 = 0x7f060033;

    public static final int color_110000 = 0x7f060034;

    public static final int color_111111 = 0x7f060035;

    public static final int color_121212 = 0x7f060036;

    public static final int color_123DAF = 0x7f060037;

    public static final int color_191919 = 0x7f06003a;

    public static final int color_1A394749 = 0x7f06003c;

    public static final int color_1A57B666 = 0x7f06003d;

    public static final int color_1A57DC = 0x7f06003e;

    public static final int color_1A626262 = 0x7f06003f;

    public static final int color_1C294C = 0x7f060044;

    public static final int color_1D1D1D = 0x7f060046;

    public static final int color_200AFF = 0x7f060047;

    public static final int color_232323 = 0x7f06004e;

    public static final int color_26386A = 0x7f060052;

    public static final int color_272727 = 0x7f060053;

    public static final int color_2868C4 = 0x7f060054;

    public static final int color_28C445 = 0x7f060055;

    public static final int color_28_000000 = 0x7f060056;

    public static final int color_2B2B2B = 0x7f06005b;

    public static final int color_2B353F = 0x7f06005d;

    public static final int color_2D2D2D = 0x7f060060;

    public static final int color_2E2E2E = 0x7f060062;

    public static final int color_3160FA = 0x7f060069;

    public static final int color_334E84 = 0x7f06006d;

    public static final int color_353054 = 0x7f060070;

    public static final int color_353434 = 0x7f060071;

    public static final int color_38325F = 0x7f060074;

    public static final int color_3A3A3A = 0x7f060077;

    public static final int color_3E3E3E = 0x7f06007d;

    public static final int color_404040 = 0x7f06007f;

    public static final int color_414141 = 0x7f060080;

    public static final int color_414441 = 0x7f060081;

    public static final int color_4546A4 = 0x7f060085;

    public static final int color_464646 = 0x7f060086;

    public static final int color_484848 = 0x7f060088;

    public static final int color_4A4095 = 0x7f060089;

    public static final int color_4D000000 = 0x7f06008f;

    public static final int color_4E4E4E = 0x7f060090;

    public static final int color_50_3160FA = 0x7f060093;

    public static final int color_50_B140EA = 0x7f060094;

    public static final int color_565656 = 0x7f060098;

    public static final int color_5B88FE = 0x7f06009a;

    public static final int color_60_000000 = 0x7f06009e;

    public static final int color_646464 = 0x7f0600a1;

    public static final int color_66000000 = 0x7f0600a3;

    public static final int color_6782FF = 0x7f0600a6;

    public static final int color_6B68FC = 0x7f0600a8;

    public static final int color_6B6BFF = 0x7f0600a9;

    public static final int color_6B80FF = 0x7f0600aa;

    public static final int color_6C6C6C = 0x7f0600ab;

    public static final int color_6E6E6E = 0x7f0600ae;

    public static final int color_706F6F = 0x7f0600b2;

    public static final int color_707070 = 0x7f0600b3;

    public static final int color_709DFF = 0x7f0600b4;

    public static final int color_70_0A0C13 = 0x7f0600b7;

    public static final int color_715FFF = 0x7f0600b9;

    public static final int color_7161FF = 0x7f0600ba;

    public static final int color_725FFF = 0x7f0600be;

    public static final int color_735DFF = 0x7f0600c1;

    public static final int color_737373 = 0x7f0600c3;

    public static final int color_76_000000 = 0x7f0600c8;

    public static final int color_777777 = 0x7f0600c9;

    public static final int color_77A2FF = 0x7f0600cb;

    public static final int color_797979 = 0x7f0600ce;

    public static final int color_7B7B7B = 0x7f0600d1;

    public static final int color_7D7C7C = 0x7f0600d2;

    public static final int color_7D7D7D = 0x7f0600d3;

    public static final int color_865044 = 0x7f0600da;

    public static final int color_888888 = 0x7f0600dc;

    public static final int color_8CF0F2 = 0x7f0600df;

    public static final int color_8F8F90 = 0x7f0600e2;

    public static final int color_92C0F6 = 0x7f0600e4;

    public static final int color_933232 = 0x7f0600e5;

    public static final int color_9789FF = 0x7f0600ec;

    public static final int color_9CD0F9 = 0x7f0600f0;

    public static final int color_A02517 = 0x7f0600f2;

    public static final int color_A0CCFF = 0x7f0600f4;

    public static final int color_A5F3F5 = 0x7f0600f8;

    public static final int color_A8A8A8 = 0x7f0600f9;

    public static final int color_A92929 = 0x7f0600fb;

    public static final int color_AAAAAA = 0x7f0600fd;

    public static final int color_AEAEAE = 0x7f0600fe;

    public static final int color_AEEBFF = 0x7f0600ff;

    public static final int color_B02727 = 0x7f060100;

    public static final int color_B140EA = 0x7f060102;

    public static final int color_B2B2B2 = 0x7f060104;

    public static final int color_B3000000 = 0x7f060105;

    public static final int color_B30A0C13 = 0x7f060106;

    public static final int color_B4B4B5 = 0x7f060107;

    public static final int color_B5B5B5 = 0x7f060108;

    public static final int color_B7B7B7 = 0x7f060109;

    public static final int color_BABABA = 0x7f06010c;

    public static final int color_BFBFBF = 0x7f060115;

    public static final int color_CFCFCF = 0x7f060123;

    public static final int color_D8D8D8 = 0x7f06012a;

    public static final int color_DBE5FF = 0x7f06012e;

    public static final int color_DEFEF7 = 0x7f060132;

    public static final int color_DFDFDF = 0x7f060133;

    public static final int color_E3E3E3 = 0x7f060138;

    public static final int color_E43737 = 0x7f060139;

    public static final int color_E63D2A = 0x7f06013d;

    public static final int color_E6EDFF = 0x7f06013e;

    public static final int color_EDF3FF = 0x7f060147;

    public static final int color_F3FBFE = 0x7f06014d;

    public static final int color_F5F6F7 = 0x7f060150;

    public static final int color_F6F6F6 = 0x7f060151;

    public static final int color_F6F8FF = 0x7f060152;

    public static final int color_FEEBE7 = 0x7f060159;

    public static final int color_FEF6E6 = 0x7f06015a;

    public static final int color_black_000 = 0x7f060161;

    public static final int color_black_333 = 0x7f060163;

    public static final int color_black_393939 = 0x7f060164;

    public static final int color_black_555 = 0x7f060165;

    public static final int color_blue_00BCFF = 0x7f060166;

    public static final int color_blue_00C1FF_a10 = 0x7f060167;

    public static final int color_blue_4995FF = 0x7f060169;

    public static final int color_brown_7D5314 = 0x7f060170;

    public static final int color_brown_81581B = 0x7f060171;

    public static final int color_brown_926156 = 0x7f060172;

    public static final int color_brown_976A2F = 0x7f060173;

    public static final int color_brown_AF867B = 0x7f060174;

    public static final int color_brown_AF9670 = 0x7f060175;

    public static final int color_brown_B48D58 = 0x7f060178;

    public static final int color_gray_4C4C4C = 0x7f06017b;

    public static final int color_gray_666 = 0x7f06017c;

    public static final int color_gray_757575 = 0x7f06017e;

    public static final int color_gray_7F7F7F = 0x7f06017f;

    public static final int color_gray_8E8E8E = 0x7f060180;

    public static final int color_gray_979797 = 0x7f060181;

    public static final int color_gray_999999 = 0x7f060182;

    public static final int color_gray_A3A3A3 = 0x7f060183;

    public static final int color_gray_AAB1C2 = 0x7f060184;

    public static final int color_gray_ADADAD = 0x7f060185;

    public static final int color_gray_C2C2C2 = 0x7f060187;

    public static final int color_gray_D2D2D2 = 0x7f060189;

    public static final int color_gray_D6D6D6 = 0x7f06018a;

    public static final int color_gray_D8D8D8 = 0x7f06018b;

    public static final int color_gray_E9E7E7 = 0x7f06018c;

    public static final int color_gray_EAEAEA = 0x7f06018e;

    public static final int color_gray_ECECEC = 0x7f06018f;

    public static final int color_gray_F0F0F0 = 0x7f060191;

    public static final int color_gray_F2F2F2 = 0x7f060193;

    public static final int color_gray_F6F6F6 = 0x7f060197;

    public static final int color_gray_F7F7F7 = 0x7f06019a;

    public static final int color_green_00B977 = 0x7f06019b;

    public static final int color_green_00B977_a10 = 0x7f06019c;

    public static final int color_green_02A96E = 0x7f06019d;

    public static final int color_green_09A608 = 0x7f06019e;

    public static final int color_orange_F99320 = 0x7f0601a3;

    public static final int color_purple_E2CBEC = 0x7f0601a4;

    public static final int color_red_723A2F = 0x7f0601a5;

    public static final int color_red_9C4230 = 0x7f0601a6;

    public static final int color_red_BF5054 = 0x7f0601a7;

    public static final int color_red_CA0B0B = 0x7f0601a8;

    public static final int color_red_D71717 = 0x7f0601a9;

    public static final int color_red_EDD5CC = 0x7f0601ab;

    public static final int color_red_FF0000 = 0x7f0601ad;

    public static final int color_red_FF2424 = 0x7f0601ae;

    public static final int color_red_FF756A = 0x7f0601af;

    public static final int color_red_FF756A_a10 = 0x7f0601b0;

    public static final int color_trans_0 = 0x7f0601b1;

    public static final int color_trans_111111_90 = 0x7f0601b3;

    public static final int color_trans_30 = 0x7f0601b4;

    public static final int color_trans_F5F6F7_50 = 0x7f0601b5;

    public static final int color_trans_black_10 = 0x7f0601b6;

    public static final int color_trans_black_20 = 0x7f0601b7;

    public static final int color_trans_black_30 = 0x7f0601b8;

    public static final int color_trans_black_40 = 0x7f0601b9;

    public static final int color_trans_black_50 = 0x7f0601ba;

    public static final int color_trans_black_60 = 0x7f0601bb;

    public static final int color_trans_black_70 = 0x7f0601bc;

    public static final int color_trans_black_80 = 0x7f0601bd;

    public static final int color_trans_black_90 = 0x7f0601be;

    public static final int color_trans_white_10 = 0x7f0601c0;

    public static final int color_trans_white_20 = 0x7f0601c1;

    public static final int color_trans_white_30 = 0x7f0601c2;

    public static final int color_trans_white_40 = 0x7f0601c3;

    public static final int color_trans_white_50 = 0x7f0601c4;

    public static final int color_trans_white_60 = 0x7f0601c5;

    public static final int color_trans_white_70 = 0x7f0601c6;

    public static final int color_white_FFF = 0x7f0601c7;

    public static final int color_yellow_F3D5A3 = 0x7f0601c8;

    public static final int color_yellow_FFD600 = 0x7f0601c9;

    public static final int color_yellow_FFE5B1 = 0x7f0601ca;

    /**
     * IDs jump from 0x7f0601ca to 0x7f0604af here, and nothing in this class relies on the two
     * runs being adjacent.
     */
    public static final int selector_born_video_enabled = 0x7f0604af;

    public static final int selector_btn_txt_enabled = 0x7f0604b0;

    public static final int selector_cb_age_checked = 0x7f0604b1;

    public static final int selector_correct_select_enabled = 0x7f0604b2;

    public static final int selector_dark_exchange_enabled = 0x7f0604b3;

    public static final int selector_font_type_face_text_color = 0x7f0604b5;

    public static final int selector_func_delete_enabled = 0x7f0604b6;

    public static final int selector_item_translate_img_gray = 0x7f0604b8;

    public static final int selector_item_translate_trans_0_gray = 0x7f0604b9;

    public static final int selector_main_tool_txt_translate_checked = 0x7f0604ba;

    public static final int selector_main_tool_voice_translate_checked = 0x7f0604bb;

    /**
     * white comes last and black first because fields follow ID order, not name order.
     */
    public static final int white = 0x7f0604ca;
}
