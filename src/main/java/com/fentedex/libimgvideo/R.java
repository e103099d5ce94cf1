package com.fentedex.libimgvideo;

public final class R {
    /**
     * Resource IDs have the form 0xPPTTEEEE. slide_in_from_left is 2130772024, which is 0x7F010038:
     * package 0x7F, type 0x01, entry 0x0038.
     */
    public static final class anim {
        public static final int slide_in_from_left = 2130772024;
        public static final int slide_last_in_from_left = 2130772027;
        public static final int slide_last_out_to_right = 2130772028;
        public static final int slide_out_to_right = 2130772031;

        private anim() {
        }
    }

    /**
     * Attribute IDs have type 0x04; allCornerRadius is 2130968627, which is 0x7F040033. R$styleable
     * repeats these exact numbers inside its arrays, so the two classes must agree value for value.
     */
    public static final class attr {
        public static final int allCornerRadius = 2130968627;
        public static final int bottomLeftRadius = 2130968721;
        public static final int bottomRightRadius = 2130968723;
        public static final int isClipImage = 2130969244;
        public static final int seekBarBackgroundColor = 2130969712;
        public static final int seekBarHeight = 2130969715;
        public static final int seekBarIconColor = 2130969716;
        public static final int seekBarIconSize = 2130969717;
        public static final int seekBarProgressColor = 2130969720;
        public static final int topLeftRadius = 2130969996;
        public static final int topRightRadius = 2130969997;

        private attr() {
        }
    }

    /**
     * Color resource IDs have type 0x06. black is 2131099681, which is 0x7F060021: package 0x7F, type
     * 0x06, entry 0x0021. The int is a lookup key for a call such as ContextCompat.getColor, not an
     * ARGB value, so never draw with it directly. These are constant variables, so classes that read
     * them copy the number at their own build; a class built against an older value keeps using it
     * until it is rebuilt.
     */
    public static final class color {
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
        private color() {
        }
    }

    /**
     * Drawable IDs have type 0x08; create_idea_seekbar is 2131230853, which is 0x7F080085. Resolve
     * them through a drawable lookup. Suffixes such as 16dp or 21dp are only part of the name: nothing
     * in this class ties a field to a size or a color, so renaming or changing the resource is needed
     * to keep names honest.
     */
    public static final class drawable {
        public static final int create_idea_seekbar = 2131230853;
        public static final int create_idea_seekbar_background = 2131230854;
        public static final int drawable_313131_placeholder = 2131230905;
        public static final int gradient_seekbar_thumb = 2131230997;
        public static final int img_video_ds_s = 2131231013;
        public static final int selector_gq_checked = 2131231102;
        public static final int selector_img_video_ds = 2131231107;
        public static final int selector_img_video_enabled_21dp = 2131231108;
        public static final int shape_bottom_corner_12dp_70000000 = 2131231135;
        public static final int shape_corner_000000_solid_left_right_16dp = 2131231142;
        public static final int shape_corner_000000_solid_vertical_16dp = 2131231143;
        public static final int shape_corner_121212_solid_left_right_16dp = 2131231145;
        public static final int shape_corner_191919_solid_stroke_16dp = 2131231147;
        public static final int shape_corner_2b2b2b_solid_13dp = 2131231149;
        public static final int shape_corner_2b2b2b_solid_16dp = 2131231150;
        public static final int shape_corner_2f344e_solid_16_16_0_0 = 2131231151;
        public static final int shape_corner_404040_solid_13dp = 2131231153;
        public static final int shape_corner_464646_solid_11dp = 2131231154;
        public static final int shape_corner_50_balck_solid_bottomleft_bottomright_12dp = 2131231155;
        public static final int shape_corner_6b68fc_stroke_12dp = 2131231156;
        public static final int shape_corner_999999_21dp = 2131231158;
        public static final int shape_corner_a02517_solid_left_16dp = 2131231161;
        public static final int shape_corner_a02517_solid_left_right_16dp = 2131231162;
        public static final int shape_corner_a02517_solid_right_16dp = 2131231163;
        public static final int shape_corner_black_solid_16dp = 2131231165;
        public static final int shape_corner_gradient_enabled_21dp = 2131231178;
        public static final int shape_corner_solid_000000_15dp = 2131231185;
        public static final int shape_corner_solid_0_12_0_6dp = 2131231186;
        public static final int shape_corner_solid_0_16_0_10dp = 2131231187;
        public static final int shape_corner_solid_16_0_10_0dp = 2131231193;

        /**
         * The private constructor means this class is never instantiated; it only carries constants.
         */
        private drawable() {
        }
    }

    /**
     * View IDs have type 0x0A; ai_box_load is 2131361896, which is 0x7F0A0068. There is one constant
     * per name for the whole app, so every layout that declares the same id name shares this value.
     * findViewById searches only the subtree it is called on and returns the first match. For a name
     * used in more than one included layout, start the lookup from the right parent. All values here
     * are positive, so none can equal View.NO_ID, which is -1.
     */
    public static final class id {
        public static final int ai_box_load = 2131361896;
        /**
         * There is a gap: ai_box_load is 2131361896 and ai_box_printer is 2131361899. IDs are keys,
         * not a sequence, and must not be derived by arithmetic.
         */
        public static final int ai_box_printer = 2131361899;
        public static final int ai_box_video_seek_bar = 2131361903;
        public static final int ai_img_video = 2131361908;
        public static final int ai_load = 2131361909;
        public static final int ai_top_bar = 2131361927;
        public static final int c_double_edit_view = 2131361993;
        public static final int c_ds_mode_view = 2131361994;
        public static final int c_linggan_tab_view = 2131361996;
        public static final int c_linggan_view = 2131361997;
        public static final int c_right_m = 2131361999;
        public static final int c_rv_title = 2131362000;
        public static final int c_single_edit_view = 2131362001;
        public static final int c_texiao_tab_view = 2131362003;
        public static final int c_third_edit_view = 2131362004;
        public static final int c_third_left_m = 2131362005;
        public static final int c_third_middle_m = 2131362006;
        public static final int c_third_right_m = 2131362007;
        public static final int card_data = 2131362017;
        public static final int card_video = 2131362023;
        public static final int cb_gq = 2131362038;
        public static final int cb_img_video_edit = 2131362040;
        public static final int checkbox_ds = 2131362064;
        public static final int clear_edit = 2131362071;
        public static final int click_view = 2131362074;
        public static final int close_btn = 2131362078;
        public static final int container = 2131362091;
        public static final int container_bottom_tools = 2131362094;
        public static final int container_failed = 2131362099;
        public static final int container_fast_progress = 2131362100;
        public static final int container_inline = 2131362106;
        public static final int container_making = 2131362110;
        public static final int container_success = 2131362114;
        public static final int container_top_bar = 2131362116;
        public static final int cv_view = 2131362156;
        public static final int dis_frg_cv = 2131362179;
        /**
         * Each slot in the double_ and third_ families has its own ID rather than a shared name.
         * Android saves and restores view state, such as EditText text, keyed by ID. Two views with
         * one ID in the same hierarchy would overwrite each other's state and confuse findViewById.
         */
        public static final int double_ai_box_printer = 2131362188;
        public static final int double_clear_edit = 2131362189;
        public static final int double_eidt_view = 2131362190;
        public static final int double_img_clear = 2131362191;
        public static final int double_img_upload_view = 2131362192;
        public static final int double_left_img_cancel_choose = 2131362193;
        public static final int double_left_img_choose_local = 2131362194;
        public static final int double_left_img_select = 2131362195;
        public static final int double_left_select_album_btn_sm = 2131362196;
        public static final int double_left_show_local_view = 2131362197;
        public static final int double_left_violation = 2131362198;
        public static final int double_linggan_rv = 2131362199;
        public static final int double_linggan_view = 2131362200;
        public static final int double_right_img_cancel_choose = 2131362201;
        public static final int double_right_img_choose_local = 2131362202;
        public static final int double_right_img_select = 2131362203;
        public static final int double_right_select_album_btn_sm = 2131362204;
        public static final int double_right_show_local_view = 2131362205;
        public static final int double_right_violation = 2131362206;
        public static final int double_scroll_edit = 2131362207;
        public static final int double_tv_clear = 2131362208;
        public static final int double_tv_words = 2131362209;
        public static final int double_upload_line = 2131362210;
        public static final int double_view_group = 2131362211;
        public static final int frame_container = 2131362325;
        public static final int g_choose_view = 2131362335;
        public static final int group_gq = 2131362351;
        public static final int h_scroll = 2131362364;
        public static final int img_audio = 2131362395;
        public static final int img_bstx = 2131362403;
        public static final int img_clear = 2131362409;
        public static final int img_cover = 2131362415;
        public static final int img_demo_linggan_icon = 2131362419;
        public static final int img_double_set_ds_door = 2131362424;
        public static final int img_failed = 2131362432;
        public static final int img_fast_state = 2131362433;
        public static final int img_icon = 2131362452;
        public static final int img_idea_pic = 2131362453;
        public static final int img_local = 2131362467;
        public static final int img_material_bg = 2131362473;
        public static final int img_music_history = 2131362479;
        public static final int img_normal_pic = 2131362482;
        public static final int img_page_close = 2131362485;
        public static final int img_people_linggan_icon = 2131362488;
        public static final int img_points = 2131362495;
        public static final int img_pop_close = 2131362501;
        public static final int img_recommond_title = 2131362507;
        public static final int img_scenery_linggan_icon = 2131362514;
        public static final int img_select = 2131362515;
        public static final int img_select_icon = 2131362516;
        public static final int img_single_cancel_choose = 2131362521;
        public static final int img_single_choose_local = 2131362522;
        public static final int img_single_set_ds_door = 2131362523;
        public static final int img_template_icon = 2131362536;
        public static final int img_tool_more = 2131362538;
        public static final int img_upload_view = 2131362546;
        public static final int img_video_play = 2131362554;
        public static final int img_video_resume = 2131362555;
        public static final int img_video_scrollview = 2131362556;
        public static final int include_empty = 2131362565;
        public static final int jieshao_bg = 2131362588;
        public static final int line_tab = 2131362602;
        public static final int linear_empty_state = 2131362620;
        public static final int linear_make_same = 2131362627;
        public static final int linear_prompt = 2131362629;
        public static final int linear_save = 2131362632;
        public static final int linear_share = 2131362636;
        public static final int linggan_eidt_view = 2131362643;
        public static final int linggan_mgr = 2131362644;
        public static final int lottie_remind_anim = 2131362672;
        public static final int make_video_btn_view = 2131362680;
        public static final int material_view = 2131362705;
        public static final int people_linggan_rv = 2131362814;
        public static final int people_linggan_view = 2131362815;
        public static final int play_btn = 2131362827;
        public static final int points_view_group = 2131362830;
        public static final int progress_video_bar = 2131362846;
        public static final int recommend_m_rv = 2131362866;
        public static final int recycler_img_video_history = 2131362875;
        public static final int recycler_view_idea = 2131362891;
        public static final int relative_container = 2131362902;
        public static final int rl_preview_ppt = 2131362931;
        public static final int rl_tab_m = 2131362932;
        public static final int rv_size_list = 2131362955;
        public static final int rv_texiao = 2131362957;
        public static final int scenery_linggan_rv = 2131362967;
        public static final int scenery_linggan_view = 2131362968;
        public static final int scroll_edit = 2131362974;
        public static final int select_album_btn_sm = 2131362994;
        public static final int select_double_left_album_btn = 2131362996;
        public static final int select_double_left_view = 2131362997;
        public static final int select_double_right_album_btn = 2131362998;
        public static final int select_double_right_view = 2131362999;
        public static final int select_single_album_btn = 2131363000;
        public static final int select_third_left_album_btn = 2131363001;
        public static final int select_third_left_view = 2131363002;
        public static final int select_third_middle_album_btn = 2131363003;
        public static final int select_third_middle_view = 2131363004;
        public static final int select_third_right_album_btn = 2131363005;
        public static final int select_third_right_view = 2131363006;
        public static final int single_double_mode = 2131363024;
        public static final int single_img_upload_view = 2131363025;
        public static final int single_show_local_view = 2131363026;
        public static final int single_view_group = 2131363027;
        public static final int single_violation = 2131363028;
        public static final int tab_layout = 2131363077;
        public static final int tab_return_btn = 2131363081;
        public static final int texiao_mgr = 2131363105;
        public static final int third_ai_box_printer = 2131363127;
        public static final int third_clear_edit = 2131363128;
        public static final int third_eidt_view = 2131363129;
        public static final int third_img_clear = 2131363130;
        public static final int third_img_upload_view = 2131363131;
        public static final int third_left_img_cancel_choose = 2131363132;
        public static final int third_left_img_choose_local = 2131363133;
        public static final int third_left_img_select = 2131363134;
        public static final int third_left_select_album_btn_sm = 2131363135;
        public static final int third_left_show_local_view = 2131363136;
        public static final int third_left_violation = 2131363137;
        public static final int third_linggan_rv = 2131363138;
        public static final int third_linggan_view = 2131363139;
        public static final int third_m_right_upload_line = 2131363140;
        public static final int third_middle_img_cancel_choose = 2131363141;
        public static final int third_middle_img_choose_local = 2131363142;
        public static final int third_middle_img_select = 2131363143;
        public static final int third_middle_select_album_btn_sm = 2131363144;
        public static final int third_middle_show_local_view = 2131363145;
        public static final int third_middle_violation = 2131363146;
        public static final int third_right_img_cancel_choose = 2131363147;
        public static final int third_right_img_choose_local = 2131363148;
        public static final int third_right_img_select = 2131363149;
        public static final int third_right_select_album_btn_sm = 2131363150;
        public static final int third_right_show_local_view = 2131363151;
        public static final int third_right_violation = 2131363152;
        public static final int third_scroll_edit = 2131363153;
        public static final int third_tv_clear = 2131363154;
        public static final int third_tv_words = 2131363155;
        public static final int third_upload_line = 2131363156;
        public static final int third_view_group = 2131363157;
        /**
         * The three_ and third_ prefixes are separate names. three_left_crop (2131363158) and
         * tv_third_left_crop (2131363476) are different IDs, so code that finds one does not find the
         * other.
         */
        public static final int three_left_crop = 2131363158;
        public static final int three_middle_crop = 2131363159;
        public static final int three_right_crop = 2131363160;
        public static final int tv_back = 2131363207;
        public static final int tv_clear = 2131363233;
        public static final int tv_click_check = 2131363237;
        public static final int tv_demo_linggan_title = 2131363263;
        public static final int tv_demo_tpye = 2131363264;
        public static final int tv_double_mode = 2131363268;
        public static final int tv_failed = 2131363277;
        public static final int tv_gq = 2131363302;
        public static final int tv_gq_door = 2131363303;
        public static final int tv_gq_hint = 2131363304;
        public static final int tv_hint_content = 2131363311;
        public static final int tv_idea_all = 2131363314;
        public static final int tv_idea_name = 2131363315;
        public static final int tv_inline = 2131363321;
        public static final int tv_make_video = 2131363341;
        public static final int tv_make_video_btn = 2131363342;
        public static final int tv_make_video_no_enabled_btn = 2131363343;
        public static final int tv_making = 2131363344;
        public static final int tv_material_name = 2131363346;
        public static final int tv_muse_name = 2131363356;
        public static final int tv_name = 2131363357;
        public static final int tv_people_linggan_title = 2131363371;
        public static final int tv_points = 2131363392;
        public static final int tv_prompt = 2131363412;
        public static final int tv_r_hint = 2131363420;
        public static final int tv_recommond_title = 2131363423;
        public static final int tv_remind_msg = 2131363429;
        public static final int tv_retry = 2131363436;
        public static final int tv_scenery_linggan_title = 2131363443;
        public static final int tv_scenery_name = 2131363444;
        public static final int tv_single_mode = 2131363456;
        public static final int tv_tab_name = 2131363471;
        public static final int tv_texiao_title = 2131363475;
        public static final int tv_third_left_crop = 2131363476;
        public static final int tv_third_middle_crop = 2131363477;
        public static final int tv_third_mode = 2131363478;
        public static final int tv_third_right_crop = 2131363479;
        public static final int tv_video_date_time = 2131363498;
        public static final int tv_video_progress = 2131363502;
        public static final int tv_video_title = 2131363503;
        public static final int tv_video_tpye = 2131363504;
        public static final int tv_words = 2131363512;
        public static final int use_prompt_btn = 2131363535;
        public static final int v_bg = 2131363537;
        public static final int v_play = 2131363542;
        public static final int video_img = 2131363549;
        public static final int video_round_view = 2131363551;
        public static final int video_view = 2131363552;
        /**
         * Field names match the id text exactly, case included. viewAnimator is the one camelCase name
         * here, and lookups must use that spelling.
         */
        public static final int viewAnimator = 2131363556;
        public static final int view_check_area = 2131363563;
        public static final int view_click = 2131363565;
        public static final int view_pager = 2131363589;
        public static final int view_pop_bg = 2131363593;
        public static final int view_select_bg = 2131363595;
        public static final int view_status_bar = 2131363600;
        public static final int view_top_bar = 2131363601;

        /**
         * The private constructor prevents instances; the class is only a namespace for IDs.
         */
        private id() {
        }
    }

    /**
     * Layout IDs have type 0x0D; activity_ai_img_video is 2131558433, which is 0x7F0D0021. They are
     * meant for setContentView or LayoutInflater.inflate. An ID of another type, such as one from
     * R$id, is not a layout and fails to inflate.
     */
    public static final class layout {
        public static final int activity_ai_img_video = 2131558433;
        public static final int activity_ai_img_video_play = 2131558434;
        public static final int activity_ai_img_video_same_idea = 2131558435;
        public static final int double_muse_item = 2131558522;
        public static final int fragment_ai_img_video = 2131558540;
        public static final int fragment_ai_img_video_history = 2131558541;
        public static final int fragment_ai_img_video_same_idea = 2131558542;
        public static final int item_ai_img_video_history_layout = 2131558576;
        public static final int item_img_video_size = 2131558609;
        public static final int item_three_pic_demo = 2131558635;
        public static final int layout_ai_img_video_idea = 2131558657;
        public static final int layout_empty_view = 2131558677;
        public static final int layout_tab_item_same_idea = 2131558688;
        public static final int local_photo_big_show = 2131558689;
        public static final int material_video_play = 2131558710;
        public static final int people_muse_item = 2131558759;
        public static final int pop_choose_size = 2131558777;
        public static final int pop_ds_mode = 2131558790;
        public static final int pop_video_making_remind = 2131558828;
        public static final int recommend_material_item = 2131558832;
        public static final int round_video_play = 2131558833;
        public static final int scenery_muse_item = 2131558834;
        public static final int special_effrct_item = 2131558838;

        /**
         * The private constructor means only the static fields are ever used.
         */
        private layout() {
        }
    }

    /**
     * Mipmap IDs have type 0x10; ai_star_img_purper is 2131755021, which is 0x7F10000D. They load
     * through the same drawable lookups as R$drawable, but the numbers never collide with drawable IDs
     * because the type byte differs: 0x10 against 0x08.
     */
    public static final class mipmap {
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
        private mipmap() {
        }
    }

    /**
     * String IDs have type 0x12; format_ai_img_video_inline_num_min is 2131886218, which is
     * 0x7F12008A. If a string holds format placeholders, getString(id, args) must supply matching
     * arguments.
     */
    public static final class string {
        public static final int format_ai_img_video_inline_num_min = 2131886218;
        public static final int format_ai_img_video_making_num_min = 2131886219;
        public static final int format_current_char_total_video_duration = 2131886230;
        public static final int string_born_failed = 2131886436;
        public static final int string_born_illegal = 2131886437;
        public static final int string_make_same = 2131886515;
        public static final int string_prompt = 2131886597;
        public static final int string_save = 2131886608;
        public static final int string_share = 2131886615;

        private string() {
        }
    }

    public static final class style {
        /**
         * Dots in style names become underscores in field names, so this ID serves Theme.AiBoxMusic as
         * written in XML. It is 0x7F13013C, type 0x13.
         */
        public static final int Theme_AiBoxMusic = 2131952188;

        private style() {
        }
    }

    /**
     * Each int[] lists attribute IDs in ascending order. Each index constant is a position in that
     * array, for reading a TypedArray returned by obtainStyledAttributes with the same array.
     */
    public static final class styleable {
        public static final int AiMusicPlaySeekBar_android_layout_marginEnd = 0x00000005;
        public static final int AiMusicPlaySeekBar_android_layout_marginHorizontal = 0x00000006;
        public static final int AiMusicPlaySeekBar_android_layout_marginStart = 0x00000004;
        public static final int AiMusicPlaySeekBar_android_paddingBottom = 0x00000003;
        public static final int AiMusicPlaySeekBar_android_paddingTop = 0x00000002;
        public static final int AiMusicPlaySeekBar_android_textColor = 0x00000001;
        public static final int AiMusicPlaySeekBar_android_textSize = 0x00000000;
        public static final int AiMusicPlaySeekBar_seekBarBackgroundColor = 0x00000007;
        public static final int AiMusicPlaySeekBar_seekBarHeight = 0x00000008;
        public static final int AiMusicPlaySeekBar_seekBarIconColor = 0x00000009;
        public static final int AiMusicPlaySeekBar_seekBarIconSize = 0x0000000a;
        public static final int AiMusicPlaySeekBar_seekBarProgressColor = 0x0000000b;
        public static final int RoundedVideoView_allCornerRadius;
        public static final int RoundedVideoView_bottomLeftRadius;
        public static final int RoundedVideoView_bottomRightRadius;
        public static final int RoundedVideoView_isClipImage = 0x00000003;
        public static final int RoundedVideoView_topLeftRadius;
        public static final int RoundedVideoView_topRightRadius;
        /**
         * For example, AiMusicPlaySeekBar_android_textSize = 0 selects 16842901, which is 0x01010095;
         * package 0x01 is the platform. AiMusicPlaySeekBar_seekBarBackgroundColor = 7 selects
         * 2130969712, which equals R$attr.seekBarBackgroundColor.
         */
        public static final int[] AiMusicPlaySeekBar;
        public static final int[] RoundedVideoView;

        static {
            // These fields get their values here rather than at declaration. Unlike
            // RoundedVideoView_isClipImage, they are not constant expressions, so they cannot be used
            // as switch case labels.
            RoundedVideoView_allCornerRadius = 0;
            RoundedVideoView_bottomLeftRadius = 1;
            RoundedVideoView_bottomRightRadius = 2;
            RoundedVideoView_topLeftRadius = 4;
            RoundedVideoView_topRightRadius = 5;
            AiMusicPlaySeekBar = new int[]{16842901, 16842904, 16842967, 16842969, 16843701, 16843702, 16844091, 2130969712, 2130969715, 2130969716, 2130969717, 2130969720};
            // The positions must stay in step with the index fields: allCornerRadius 0,
            // bottomLeftRadius 1, bottomRightRadius 2, isClipImage 3, topLeftRadius 4, topRightRadius
            // 5. Moving one number shifts every read after it.
            RoundedVideoView = new int[]{2130968627, 2130968721, 2130968723, 2130969244, 2130969996, 2130969997};
        }

        private styleable() {
        }
    }

    private R() {
    }
}
