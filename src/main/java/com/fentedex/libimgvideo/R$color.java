package com.fentedex.libimgvideo;

/**
 * Color resource IDs have type 0x06. black is 2131099681, which is 0x7F060021: package 0x7F, type
 * 0x06, entry 0x0021. The int is a lookup key for a call such as ContextCompat.getColor, not an
 * ARGB value, so never draw with it directly. These are constant variables, so classes that read
 * them copy the number at their own build; a class built against an older value keeps using it
 * until it is rebuilt.
 */
public final class R$color {
    public static final int black = 2131099681;
    public static final int colorMainTheme = 2131099694;
    /**
     * Neighbouring names do not get neighbouring IDs. color_101010 is 2131099699, but the next
     * field, color_111111, is 2131099701. So never compute one color ID from another, and never
     * loop over a range of them.
     */
    public static final int color_0_000000 = 2131099698;
    public static final int color_101010 = 2131099699;
    public static final int color_111111 = 2131099701;
    public static final int color_121212 = 2131099702;
    public static final int color_123DAF = 2131099703;
    public static final int color_162A22 = 2131099704;
    public static final int color_191919 = 2131099706;
    public static final int color_1A394749 = 2131099708;
    public static final int color_1A57B666 = 2131099709;
    public static final int color_1A57DC = 2131099710;
    public static final int color_1A626262 = 2131099711;
    public static final int color_1C294C = 2131099716;
    public static final int color_1D1D1D = 2131099718;
    public static final int color_200AFF = 2131099719;
    public static final int color_202941 = 2131099723;
    public static final int color_222222 = 2131099724;
    public static final int color_242424 = 2131099727;
    public static final int color_252525 = 2131099729;
    public static final int color_26386A = 2131099730;
    public static final int color_2A433D = 2131099737;
    public static final int color_2B2B2B = 2131099739;
    public static final int color_2B2D58 = 2131099740;
    public static final int color_2C2B2B = 2131099742;
    public static final int color_2D2D2D = 2131099744;
    public static final int color_2E2E2E = 2131099746;
    public static final int color_313131 = 2131099752;
    public static final int color_323743 = 2131099754;
    public static final int color_333333 = 2131099755;
    public static final int color_333560 = 2131099756;
    public static final int color_334E84 = 2131099757;
    public static final int color_353054 = 2131099760;
    public static final int color_353434 = 2131099761;
    public static final int color_38325F = 2131099764;
    public static final int color_383838 = 2131099765;
    public static final int color_3E396E = 2131099771;
    public static final int color_404040 = 2131099775;
    public static final int color_414441 = 2131099777;
    public static final int color_433232 = 2131099779;
    public static final int color_4546A4 = 2131099781;
    public static final int color_464646 = 2131099782;
    public static final int color_484848 = 2131099784;
    public static final int color_4A4095 = 2131099785;
    public static final int color_4A9D88 = 2131099788;
    public static final int color_4BFFA7 = 2131099790;
    public static final int color_4D000000 = 2131099791;
    public static final int color_4E4E4E = 2131099792;
    public static final int color_50_000000 = 2131099794;
    public static final int color_565656 = 2131099800;
    public static final int color_5B88FE = 2131099802;
    public static final int color_5C86FE = 2131099804;
    public static final int color_646464 = 2131099809;
    public static final int color_66000000 = 2131099811;
    public static final int color_6780FC = 2131099813;
    public static final int color_6782FF = 2131099814;
    public static final int color_6B68FC = 2131099816;
    public static final int color_6E6E6E = 2131099822;
    public static final int color_6E74EE = 2131099823;
    public static final int color_706F6F = 2131099826;
    public static final int color_707070 = 2131099827;
    public static final int color_709DFF = 2131099828;
    public static final int color_70CCB5 = 2131099829;
    public static final int color_70_000000 = 2131099830;
    public static final int color_70_0A0C13 = 2131099831;
    public static final int color_715FFF = 2131099833;
    public static final int color_7161FF = 2131099834;
    public static final int color_735DFF = 2131099841;
    public static final int color_73736F = 2131099842;
    public static final int color_737373 = 2131099843;
    public static final int color_767676 = 2131099847;
    public static final int color_777777 = 2131099849;
    public static final int color_77A2FF = 2131099851;
    public static final int color_797979 = 2131099854;
    public static final int color_7A7A7A = 2131099856;
    public static final int color_7B7B7B = 2131099857;
    public static final int color_7D7C7C = 2131099858;
    public static final int color_80_000000 = 2131099861;
    public static final int color_84949D = 2131099865;
    public static final int color_865044 = 2131099866;
    public static final int color_878787 = 2131099867;
    public static final int color_888888 = 2131099868;
    public static final int color_898989 = 2131099869;
    public static final int color_933232 = 2131099877;
    public static final int color_9789FF = 2131099884;
    public static final int color_9A98FF = 2131099886;
    public static final int color_9CD0F9 = 2131099888;
    public static final int color_A02517 = 2131099890;
    public static final int color_A0A0A0 = 2131099891;
    public static final int color_A2A2A2 = 2131099895;
    public static final int color_A92929 = 2131099899;
    public static final int color_AAAAAA = 2131099901;
    public static final int color_AEAEAE = 2131099902;
    public static final int color_B02727 = 2131099904;
    public static final int color_B2B2B2 = 2131099908;
    public static final int color_B3000000 = 2131099909;
    public static final int color_B30A0C13 = 2131099910;
    public static final int color_B4B4B5 = 2131099911;
    public static final int color_B5B5B5 = 2131099912;
    public static final int color_B7B7B7 = 2131099913;
    public static final int color_BABABA = 2131099916;
    public static final int color_BBBBBB = 2131099917;
    public static final int color_BE4848 = 2131099920;
    public static final int color_BEBEBE = 2131099921;
    public static final int color_BFBFBF = 2131099925;
    public static final int color_C0C5C7 = 2131099926;
    public static final int color_CACACA = 2131099934;
    public static final int color_CCCCCC = 2131099936;
    public static final int color_CFCFCF = 2131099939;
    public static final int color_CFCFD8 = 2131099940;
    public static final int color_D8D8D8 = 2131099946;
    public static final int color_DBE5FF = 2131099950;
    public static final int color_DE1212 = 2131099952;
    public static final int color_DEFEF7 = 2131099954;
    public static final int color_E43737 = 2131099961;
    public static final int color_E63D2A = 2131099965;
    public static final int color_E6EDFF = 2131099966;
    public static final int color_EDF3FF = 2131099975;
    public static final int color_F3FBFE = 2131099981;
    public static final int color_F5F6F7 = 2131099984;
    public static final int color_F6F6F6 = 2131099985;
    public static final int color_F6F8FF = 2131099986;
    public static final int color_FC6565 = 2131099989;
    public static final int color_FEEBE7 = 2131099993;
    public static final int color_FEF6E6 = 2131099994;
    public static final int color_black_000 = 2131100001;
    public static final int color_black_333 = 2131100003;
    public static final int color_black_393939 = 2131100004;
    public static final int color_black_555 = 2131100005;
    public static final int color_blue_00BCFF = 2131100006;
    public static final int color_blue_00C1FF_a10 = 2131100007;
    public static final int color_blue_4995FF = 2131100009;
    public static final int color_brown_7D5314 = 2131100016;
    public static final int color_brown_81581B = 2131100017;
    public static final int color_brown_926156 = 2131100018;
    public static final int color_brown_976A2F = 2131100019;
    public static final int color_brown_AF867B = 2131100020;
    public static final int color_brown_AF9670 = 2131100021;
    public static final int color_brown_B48D58 = 2131100024;
    public static final int color_gray_4C4C4C = 2131100027;
    public static final int color_gray_666 = 2131100028;
    public static final int color_gray_757575 = 2131100030;
    public static final int color_gray_7F7F7F = 2131100031;
    public static final int color_gray_8E8E8E = 2131100032;
    public static final int color_gray_979797 = 2131100033;
    public static final int color_gray_999999 = 2131100034;
    public static final int color_gray_A3A3A3 = 2131100035;
    public static final int color_gray_AAB1C2 = 2131100036;
    public static final int color_gray_ADADAD = 2131100037;
    public static final int color_gray_C2C2C2 = 2131100039;
    public static final int color_gray_D2D2D2 = 2131100041;
    public static final int color_gray_D6D6D6 = 2131100042;
    public static final int color_gray_D8D8D8 = 2131100043;
    public static final int color_gray_E9E7E7 = 2131100044;
    public static final int color_gray_EAEAEA = 2131100046;
    public static final int color_gray_ECECEC = 2131100047;
    public static final int color_gray_F0F0F0 = 2131100049;
    public static final int color_gray_F2F2F2 = 2131100051;
    public static final int color_gray_F6F6F6 = 2131100055;
    public static final int color_gray_F7F7F7 = 2131100058;
    public static final int color_green_00B977 = 2131100059;
    public static final int color_green_00B977_a10 = 2131100060;
    public static final int color_green_02A96E = 2131100061;
    public static final int color_green_09A608 = 2131100062;
    public static final int color_orange_F99320 = 2131100067;
    public static final int color_purple_E2CBEC = 2131100068;
    public static final int color_red_723A2F = 2131100069;
    public static final int color_red_9C4230 = 2131100070;
    public static final int color_red_BF5054 = 2131100071;
    public static final int color_red_CA0B0B = 2131100072;
    public static final int color_red_D71717 = 2131100073;
    public static final int color_red_EDD5CC = 2131100075;
    public static final int color_red_FF0000 = 2131100077;
    public static final int color_red_FF2424 = 2131100078;
    public static final int color_red_FF756A = 2131100079;
    public static final int color_red_FF756A_a10 = 2131100080;
    public static final int color_trans_0 = 2131100081;
    public static final int color_trans_30 = 2131100084;
    public static final int color_trans_F5F6F7_50 = 2131100085;
    public static final int color_trans_black_10 = 2131100086;
    public static final int color_trans_black_20 = 2131100087;
    public static final int color_trans_black_30 = 2131100088;
    public static final int color_trans_black_40 = 2131100089;
    public static final int color_trans_black_50 = 2131100090;
    public static final int color_trans_black_60 = 2131100091;
    public static final int color_trans_black_70 = 2131100092;
    public static final int color_trans_black_80 = 2131100093;
    public static final int color_trans_black_90 = 2131100094;
    public static final int color_trans_white_10 = 2131100096;
    public static final int color_trans_white_20 = 2131100097;
    public static final int color_trans_white_30 = 2131100098;
    public static final int color_trans_white_40 = 2131100099;
    public static final int color_trans_white_50 = 2131100100;
    public static final int color_trans_white_60 = 2131100101;
    public static final int color_trans_white_70 = 2131100102;
    public static final int color_yellow_F3D5A3 = 2131100104;
    public static final int color_yellow_FFD600 = 2131100105;
    public static final int color_yellow_FFE5B1 = 2131100106;
    /**
     * white is 2131100874, far past color_yellow_FFE5B1 at 2131100106, which shows again that
     * field order says nothing about the numbers. Refer to colors only by field name.
     */
    public static final int white = 2131100874;

    /**
     * The private constructor keeps this class a holder of constants only; nothing creates an
     * instance.
     */
    private R$color() {
    }
}
