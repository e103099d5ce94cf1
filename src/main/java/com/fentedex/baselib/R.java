package com.fentedex.baselib;

public final class R {
    public static final class layout {
        public static final int activity_crop_image = 2131558464;
        public static final int activity_crop_pic = 2131558465;
        public static final int activity_protocol_web = 2131558479;
        public static final int activity_select_picture = 2131558486;
        public static final int activity_select_video = 2131558487;
        public static final int activity_video_play = 2131558491;
        public static final int feedback_item = 2131558535;
        public static final int fragment_ai_box_pic_detail = 2131558538;
        public static final int fragment_ai_mp_draw_img_detail = 2131558544;
        public static final int item_crop_pic_choose_size = 2131558595;
        public static final int item_select_picture = 2131558629;
        public static final int item_three_pic = 2131558634;
        public static final int layout_ai_box_download_failed_page_view = 2131558645;
        public static final int layout_ai_box_points_view = 2131558649;
        public static final int layout_ai_box_top_bar_view = 2131558650;
        public static final int layout_ai_box_voice_button = 2131558651;
        public static final int layout_ai_camera_control_video_view = 2131558652;
        public static final int layout_ai_camera_video_view = 2131558655;
        public static final int layout_application_logo = 2131558671;
        public static final int layout_born_history_tab_item = 2131558673;
        public static final int layout_empty_state = 2131558676;
        public static final int layout_guide_video_component = 2131558681;
        public static final int layout_guide_video_load_component = 2131558682;
        public static final int layout_loading_pop_view = 2131558683;
        public static final int network_error = 2131558743;
        public static final int permission_layout = 2131558760;
        public static final int player_layout_view_item = 2131558765;
        public static final int pop_ab_test = 2131558766;
        public static final int pop_abbreviation_context_tool = 2131558767;
        public static final int pop_agree_cancel = 2131558768;
        public static final int pop_audio_catch_born_remind = 2131558771;
        public static final int pop_chose_city_list = 2131558778;
        public static final int pop_comment_reminder = 2131558779;
        public static final int pop_comment_star_reminder = 2131558780;
        public static final int pop_corner_video_preview = 2131558781;
        public static final int pop_corner_video_same_preview = 2131558782;
        public static final int pop_delete_remind = 2131558785;
        public static final int pop_detail_more_tools = 2131558786;
        public static final int pop_detail_prompt = 2131558787;
        public static final int pop_draw_making_remind = 2131558789;
        public static final int pop_feedback_window = 2131558792;
        public static final int pop_func_use_perm = 2131558793;
        public static final int pop_history_context_tool = 2131558794;
        public static final int pop_history_context_tool_copy = 2131558795;
        public static final int pop_history_context_tool_copy_on = 2131558796;
        public static final int pop_illegal_word_reminder = 2131558798;
        public static final int pop_input_illegal_reminder = 2131558802;
        public static final int pop_kf_teach = 2131558803;
        public static final int pop_layout_reminder = 2131558804;
        public static final int pop_oppo_comment_reminder = 2131558806;
        public static final int pop_permission_set_reminder = 2131558808;
        public static final int pop_permission_tips = 2131558809;
        public static final int pop_phone_login = 2131558810;
        public static final int activity_login_first = 2131561984;
        public static final int activity_login = 2131561985;
        public static final int pop_picture_illegal_reminder = 2131558814;
        public static final int pop_picture_preview = 2131558815;
        public static final int pop_protocol = 2131558817;
        public static final int pop_service_update = 2131558821;
        public static final int pop_video_born_remind = 2131558825;
        public static final int pop_video_illegal_report = 2131558827;
        public static final int top_title_layout = 2131558841;
        public static final int view_toast_custom = 2131558844;
        public static final int widget_layout_inter_base_tool_bar = 2131558847;
        public static final int widget_layout_voice_pop_tool = 2131558851;

        private layout() {
        }
    }

    public static final class style {
        public static final int NormalDialog = 2131951960;
        public static final int WebProtocolTextAlignment = 2131952406;

        private style() {
        }
    }

    public static final class string {
        public static final int ar_app_name = 2131886116;
        public static final int format_current_char_total_video_duration = 2131886230;
        public static final int format_lottie_name_anim_json = 2131886240;
        public static final int string_agree = 2131886419;
        public static final int string_cancel_get_info = 2131886444;
        public static final int string_disagree = 2131886466;
        public static final int string_join_vip_need_read_and_agree_protocol_v2 = 2131886510;
        public static final int string_login_read_protocol = 2131886511;
        public static final int string_mobo_release_cancel = 2131886562;
        public static final int string_mobo_release_quiz = 2131886563;
        public static final int string_request_album_read_permission = 2131886601;
        public static final int string_request_album_video_read_permission = 2131886602;
        public static final int string_subscribe_join_vip = 2131886620;
        public static final int string_tjyc_correct_select = 2131886628;

        private string() {
        }

        public static final int app_name_auto_pay = 2131886114;
        public static final int format_img_translate_result_lang = 2131886235;
        public static final int format_lottie_name_images_assets_folder = 2131886241;
        public static final int format_mobo_cheap_num_price = 2131886242;
        public static final int format_mobo_count_down_h_m_s = 2131886243;
        public static final int format_mobo_cycle_card_type = 2131886245;
        public static final int format_mobo_input_num_3000_limit = 2131886246;
        public static final int format_mobo_input_num_limit = 2131886247;
        public static final int format_mobo_left_count = 2131886248;
        public static final int format_mobo_left_price = 2131886249;
        public static final int format_mobo_left_str_right = 2131886250;
        public static final int format_mobo_money_num_be_4ever_vip = 2131886251;
        public static final int format_mobo_num_price_percent = 2131886252;
        public static final int format_mobo_num_yuan_per_month = 2131886253;
        public static final int format_mobo_pop_correct_num_pay = 2131886254;
        public static final int format_mobo_price_tag_left_price = 2131886255;
        public static final int format_mobo_tk_photo_count = 2131886256;
        public static final int format_pay_num_yuan_be_vip = 2131886264;
        public static final int format_raw_path = 2131886267;
        public static final int format_rmb_num = 2131886270;
        public static final int string_add_child_grade = 2131886414;
        public static final int string_add_del_this = 2131886415;
        public static final int string_add_dissmiss = 2131886416;
        public static final int string_add_same_grade = 2131886418;
        public static final int string_ai_drawing_content = 2131886421;
        public static final int string_ai_drawing_title = 2131886422;
        public static final int string_ai_tips = 2131886428;
        public static final int string_cancel = 2131886443;
        public static final int string_chat_edit_hint = 2131886445;
        public static final int string_chat_warn = 2131886446;
        public static final int string_chose_drawing_size = 2131886447;
        public static final int string_chose_drawing_style = 2131886448;
        public static final int string_clear_history = 2131886449;
        public static final int string_download = 2131886467;
        public static final int string_drawing_edit_hint = 2131886469;
        public static final int string_feedback_submit = 2131886473;
        public static final int string_feedback_title = 2131886474;
        public static final int string_finish = 2131886476;
        public static final int string_illegal_report_desc = 2131886507;
        public static final int string_introduce = 2131886509;
        public static final int string_long_press_speak = 2131886512;
        public static final int string_man_ai_drawing_inspiration1 = 2131886518;
        public static final int string_man_ai_drawing_inspiration2 = 2131886519;
        public static final int string_man_ai_drawing_inspiration3 = 2131886520;
        public static final int string_man_ai_drawing_inspiration4 = 2131886521;
        public static final int string_mobo_365_rotate_request_comment = 2131886524;
        public static final int string_mobo_active_regular_vip = 2131886525;
        public static final int string_mobo_active_vip = 2131886526;
        public static final int string_mobo_after_moment = 2131886528;
        public static final int string_mobo_agree = 2131886529;
        public static final int string_mobo_album = 2131886530;
        public static final int string_mobo_ali_pay = 2131886531;
        public static final int string_mobo_auto_check = 2131886532;
        public static final int string_mobo_clear_ads = 2131886533;
        public static final int string_mobo_clear_all_history = 2131886534;
        public static final int string_mobo_comment_receive_for_free = 2131886535;
        public static final int string_mobo_continue = 2131886536;
        public static final int string_mobo_copy = 2131886537;
        public static final int string_mobo_correct = 2131886538;
        public static final int string_mobo_correct_select = 2131886539;
        public static final int string_mobo_delete = 2131886540;
        public static final int string_mobo_disagree = 2131886541;
        public static final int string_mobo_favor = 2131886542;
        public static final int string_mobo_five_star_for_unlocking_gift = 2131886543;
        public static final int string_mobo_history_result = 2131886545;
        public static final int string_mobo_huawei_try_vip_num_35_weekly = 2131886546;
        public static final int string_mobo_input_translate = 2131886548;
        public static final int string_mobo_know_that = 2131886550;
        public static final int string_mobo_own_channel = 2131886554;
        public static final int string_mobo_pay_for_it_after = 2131886555;
        public static final int string_mobo_personal_center = 2131886556;
        public static final int string_mobo_phone_login = 2131886557;
        public static final int string_mobo_picture = 2131886558;
        public static final int string_mobo_pls_select_picture = 2131886559;
        public static final int string_mobo_pressed_speak = 2131886560;
        public static final int string_mobo_regular_vip_num_45_weekly = 2131886561;
        public static final int string_mobo_report = 2131886565;
        public static final int string_mobo_save = 2131886566;
        public static final int string_mobo_text = 2131886567;
        public static final int string_mobo_tk_photo = 2131886568;
        public static final int string_mobo_tk_photo_translate = 2131886569;
        public static final int string_mobo_translate = 2131886570;
        public static final int string_mobo_translate_count_over = 2131886571;
        public static final int string_mobo_translate_failed_retry = 2131886572;
        public static final int string_mobo_try_vip_num_45_weekly = 2131886573;
        public static final int string_mobo_try_vip_price_0_99 = 2131886574;
        public static final int string_mobo_txt_translate = 2131886575;
        public static final int string_mobo_usual_language = 2131886576;
        public static final int string_mobo_voice = 2131886578;
        public static final int string_mobo_voice_translate = 2131886579;
        public static final int string_mobo_wechat_pay = 2131886580;
        public static final int string_money_tag = 2131886581;
        public static final int string_network_hint = 2131886584;
        public static final int string_not_remind_again = 2131886587;
        public static final int string_one_more_pic = 2131886590;
        public static final int string_one_same_pic = 2131886591;
        public static final int string_privacy_protocol_char = 2131886596;
        public static final int string_prompt = 2131886597;
        public static final int string_retry = 2131886607;
        public static final int string_save = 2131886608;
        public static final int string_share = 2131886615;
        public static final int string_subscribe_protocol_char = 2131886621;
        public static final int string_tip_city = 2131886625;
        public static final int string_tip_province = 2131886626;
        public static final int string_tjyc_huawei_try_vip_num_35_weekly = 2131886629;
        public static final int string_tjyc_pls_select_picture = 2131886630;
        public static final int string_tjyc_regular_vip_num_45_weekly = 2131886631;
        public static final int string_tjyc_try_vip_num_35_weekly = 2131886632;
        public static final int string_tools_hint = 2131886633;
        public static final int string_tools_mainbody = 2131886634;
        public static final int string_tools_mainbody_edit = 2131886635;
        public static final int string_tools_title = 2131886636;
        public static final int string_user_protocol_char = 2131886641;
        public static final int string_video_fail_reason = 2131886643;
        public static final int string_video_script_abbreviation = 2131886644;
        public static final int string_video_script_no_abbreviation = 2131886645;
        public static final int string_vip_pay_protocol_char = 2131886649;
        public static final int string_vip_protocol_char = 2131886650;
        public static final int string_woman_ai_drawing_inspiration1 = 2131886651;
        public static final int string_woman_ai_drawing_inspiration2 = 2131886652;
        public static final int string_woman_ai_drawing_inspiration3 = 2131886653;
        public static final int string_woman_ai_drawing_inspiration4 = 2131886654;
        public static final int string_zero_sub_pay_desc = 2131886657;
    }

    public static final class mipmap {
        public static final int ai_ex_magic_paint = 2131755011;
        public static final int ai_img = 2131755016;
        public static final int compare_img = 2131755050;
        public static final int correct_img = 2131755051;
        public static final int edit_del_icon = 2131755072;
        public static final int error_img = 2131755073;
        public static final int fail_dialog_jg_img = 2131755078;
        public static final int font_input_del = 2131755083;
        public static final int guide_func_s = 2131755105;
        public static final int guide_hand = 2131755106;
        public static final int guide_hand_img = 2131755107;
        public static final int guide_hand_img_bottom = 2131755108;
        public static final int guide_hand_img_top = 2131755109;
        public static final int guide_kf_head = 2131755110;
        public static final int guide_robot = 2131755115;
        public static final int history_more = 2131755120;
        public static final int home_aixt_icon = 2131755123;
        public static final int home_copy = 2131755125;
        public static final int home_edit_note = 2131755128;
        public static final int home_history_note = 2131755131;
        public static final int home_lan = 2131755135;
        public static final int home_lan_s = 2131755136;
        public static final int home_newtalk = 2131755142;
        public static final int home_recordedat = 2131755144;
        public static final int home_recordedat_s = 2131755145;
        public static final int home_refuse = 2131755146;
        public static final int home_report = 2131755147;
        public static final int home_send_light = 2131755149;
        public static final int home_set = 2131755150;
        public static final int home_zan = 2131755162;
        public static final int home_zan_s = 2131755163;
        public static final int hy_banner_bg_pop1 = 2131755172;
        public static final int ic_launcher = 2131755175;
        public static final int ic_user_launcher = 2131755177;
        public static final int images_callword = 2131755190;
        public static final int images_close = 2131755191;
        public static final int images_copy = 2131755192;
        public static final int images_download = 2131755193;
        public static final int images_onemore = 2131755195;
        public static final int images_share = 2131755196;
        public static final int individual_enter = 2131755247;
        public static final int individual_enter_black = 2131755248;
        public static final int iphone_login = 2131755253;
        public static final int jx_dialog_top = 2131755255;
        public static final int jx_sel_s = 2131755256;
        public static final int kym_icon = 2131755258;
        public static final int kym_robot_img = 2131755259;
        public static final int login_n = 2131755262;
        public static final int login_s = 2131755263;
        public static final int looklook_loading = 2131755264;
        public static final int lose_img = 2131755265;
        public static final int me_edit_icon = 2131755268;
        public static final int me_editclose_icon = 2131755269;
        public static final int movin_corner_mark = 2131755277;
        public static final int movin_replay_m_sc = 2131755279;
        public static final int oral_seeding_bg_kb_sq = 2131755288;
        public static final int pic_sing_vip = 2131755318;
        public static final int picture_s = 2131755320;
        public static final int points_imgs_big = 2131755322;
        public static final int points_imgs_black = 2131755323;
        public static final int pop_dialog = 2131755324;
        public static final int pop_dialog_del_long = 2131755326;
        public static final int pop_dialog_music = 2131755327;
        public static final int pop_dialog_on = 2131755328;
        public static final int request_comment = 2131755334;
        public static final int sel_pic = 2131755341;
        public static final int select_album_btn = 2131755345;
        public static final int selected_sle_new = 2131755346;
        public static final int seleted_yl_img = 2131755355;
        public static final int small_wx_login = 2131755358;
        public static final int tab_point_more = 2131755367;
        public static final int tab_return_btn = 2131755369;
        public static final int tab_return_right_btn = 2131755372;
        public static final int tips_browserpro = 2131755374;
        public static final int tips_img = 2131755375;
        public static final int video_fram_img_get_moving = 2131755378;
        public static final int vip_blue_goldframe_btn = 2131755384;
        public static final int vip_goldframe_short_btn = 2131755385;
        public static final int vip_img_n = 2131755386;
        public static final int voice_bg = 2131755388;
        public static final int yhfk_close_black = 2131755400;
        public static final int add_img_light = 2131755008;
        public static final int add_photo_img = 2131755009;
        public static final int ai_box_ai_muscle = 2131755010;
        public static final int ai_ex_pic_enhance_r = 2131755012;
        public static final int ai_ex_pic_enhance_s = 2131755013;
        public static final int ai_ex_pic_redraw_effect = 2131755014;
        public static final int ai_ex_pic_redraw_normal = 2131755015;
        public static final int ai_star_img = 2131755019;
        public static final int as_for_bottom = 2131755022;
        public static final int assignment_image_expansion = 2131755024;
        public static final int dialog_close_white = 2131755063;
        public static final int dialog_close_white_back = 2131755064;
        public static final int dialog_close_white_light = 2131755065;
        public static final int dialog_jg_img = 2131755066;
        public static final int dialog_lookout = 2131755067;
        public static final int fivestar_request_comment = 2131755082;
        public static final int fullscreen_video_back = 2131755086;
        public static final int fullscreen_video_forward = 2131755087;
        public static final int fullscreen_video_play = 2131755088;
        public static final int fullscreen_video_stop = 2131755089;
        public static final int handover_mark = 2131755118;
        public static final int history_default_bg = 2131755119;
        public static final int home_bjsy_icon = 2131755124;
        public static final int home_fold = 2131755129;
        public static final int home_mfxz_icon = 2131755140;
        public static final int home_tssp_icon = 2131755155;
        public static final int home_txzq_icon = 2131755156;
        public static final int home_unfold = 2131755157;
        public static final int home_wzst_icon = 2131755159;
        public static final int home_yjzj_icon = 2131755161;
        public static final int home_zjz_icon = 2131755164;
        public static final int home_zpcg_icon = 2131755166;
        public static final int home_zpch_icon = 2131755167;
        public static final int home_zptw_icon = 2131755168;
        public static final int ic_talrevia_launcher = 2131755174;
        public static final int images_size3_4 = 2131755197;
        public static final int images_size4_3 = 2131755198;
        public static final int images_size_16_9 = 2131755199;
        public static final int images_size_1_1 = 2131755200;
        public static final int images_size_9_16 = 2131755204;
        public static final int img_explore_ai_draw_frame = 2131755218;
        public static final int img_explore_ai_img_redraw_frame = 2131755219;
        public static final int img_explore_ai_img_video_frame = 2131755220;
        public static final int img_frame_ai_muscle = 2131755222;
        public static final int img_frame_banner_dance = 2131755223;
        public static final int img_frame_banner_i2i = 2131755224;
        public static final int img_frame_banner_sing = 2131755225;
        public static final int img_frame_drawing = 2131755226;
        public static final int img_frame_img_draw = 2131755227;
        public static final int img_frame_magic_paint = 2131755228;
        public static final int img_frame_passport_pic = 2131755229;
        public static final int img_frame_pic_enhance = 2131755230;
        public static final int img_frame_pic_redraw = 2131755231;
        public static final int img_frame_picture_redraw = 2131755232;
        public static final int img_guide_frame_mp = 2131755233;
        public static final int loading = 2131755260;
        public static final int pay_audio = 2131755303;
        public static final int pay_audio_close = 2131755304;
        public static final int picture_n = 2131755319;
        public static final int points_imgs = 2131755321;
        public static final int sel_pic_d = 2131755342;
        public static final int seleted_s = 2131755350;
        public static final int takepictures_retreat = 2131755373;
        public static final int vip_img_video = 2131755387;

        private mipmap() {
        }
    }

    private R() {
    }

    /**
     * IDs here are not in numeric order, and 0x7f01003b and 0x7f01003c are absent, so none can be
     * reached by counting from another.
     */
    public static final class anim {
        private anim() {}

        public static final int slide_in_left = 0x7f010039;

        public static final int slide_in_right = 0x7f01003a;

        public static final int slide_out_left = 0x7f01003d;

        public static final int slide_out_right = 0x7f01003e;

        public static final int anim_ai_music_play_enter = 0x7f01000c;

        public static final int anim_ai_music_play_exit = 0x7f01000d;
    }

    /**
     * Attribute IDs all share the high bytes 0x7f04 and rise in the order listed. The gaps between
     * them mean no ID can be derived from its neighbour.
     */
    public static final class attr {
        /**
         * The private constructor keeps this class a pure holder of constants, never instantiated.
         */
        private attr() {}

        /**
         * As static final ints these values are copied into each class that reads them when that class
         * is built. Any class compiled against an older value must be rebuilt too.
         */
        public static final int allCornerRadius = 0x7f040033;

        public static final int audioType = 0x7f040046;

        public static final int autoScrollMode = 0x7f04004a;

        public static final int barBackIconRes = 0x7f040071;

        public static final int barBackType = 0x7f040072;

        public static final int barBgColor = 0x7f040073;

        public static final int barMarginBottom = 0x7f040075;

        public static final int barSize = 0x7f040076;

        public static final int barTheme = 0x7f040077;

        public static final int bottomLeftRadius = 0x7f040091;

        public static final int bottomRightRadius = 0x7f040093;

        public static final int colorStyle = 0x7f04013f;

        public static final int colorTheme = 0x7f04014f;

        public static final int cornerRadius = 0x7f040173;

        public static final int darkColor = 0x7f0401ae;

        public static final int historyToolVisible = 0x7f040277;

        public static final int isClipImage = 0x7f04029c;

        public static final int lightColor = 0x7f04031e;

        public static final int manualScroll = 0x7f04034e;

        public static final int pageTitle = 0x7f0403f8;

        public static final int pointsCount = 0x7f04041e;

        public static final int pointsIconRes = 0x7f04041f;

        public static final int pointsIconSize = 0x7f040420;

        public static final int pointsLoadColor = 0x7f040421;

        public static final int printTimeInterval = 0x7f040434;

        public static final int printTotalTime = 0x7f040435;

        public static final int radiusPercent = 0x7f040445;

        public static final int scrollSpeed = 0x7f040464;

        public static final int seekBarBackgroundColor = 0x7f040470;

        public static final int seekBarHeight = 0x7f040473;

        public static final int seekBarIconColor = 0x7f040474;

        public static final int seekBarIconSize = 0x7f040475;

        public static final int seekBarProgressColor = 0x7f040478;

        public static final int startAngleX = 0x7f0404c1;

        public static final int startAngleY = 0x7f0404c2;

        public static final int topLeftRadius = 0x7f04058c;

        public static final int topRightRadius = 0x7f04058d;
    }

    /**
     * Color resource IDs all share the high bytes 0x7f06. Under the standard Android layout
     * 0xPPTTEEEE, 0x7f06002e reads as package 0x7f, type 0x06 and entry 0x002e.
     */
    public static final class color {
        /**
         * The private constructor keeps this holder from being instantiated; only its static fields
         * are meant for use.
         */
        private color() {}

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

    /**
     * Holds only int constants that name dimension resources, so each value is a resource identifier
     * and not a size. For example, dp_100 is 2131165343, not 100, and it has to go through a Resources
     * lookup such as getDimensionPixelSize to yield pixels. The class is final and cannot be
     * instantiated, so it is used only through its static fields.
     */
    public static final class dimen {
      /**
       * The dp_ fields run from dp_0 = 2131165338 to dp_m_8 = 2131165775, rising by exactly one per
       * line. That makes 2131165775 - 2131165338 + 1 = 438 consecutive identifiers with no gaps.
       */
      public static final int dp_0 = 2131165338;

      public static final int dp_0_1 = 2131165339;

      public static final int dp_0_5 = 2131165340;

      public static final int dp_1 = 2131165341;

      /**
       * The order is by name as text, not by numeric size, so dp_10 comes right after dp_1 and is
       * followed by dp_100. The identifiers rise in this text order, so nothing can be worked out from
       * comparing two identifiers numerically.
       */
      public static final int dp_10 = 2131165342;

      /**
       * A name holds only its characters. The number in it has no arithmetic tie to the identifier,
       * which is 2131165343 here.
       */
      public static final int dp_100 = 2131165343;

      public static final int dp_101 = 2131165344;

      public static final int dp_102 = 2131165345;

      public static final int dp_103 = 2131165346;

      public static final int dp_104 = 2131165347;

      public static final int dp_104_5 = 2131165348;

      public static final int dp_105 = 2131165349;

      public static final int dp_106 = 2131165350;

      public static final int dp_107 = 2131165351;

      public static final int dp_108 = 2131165352;

      public static final int dp_109 = 2131165353;

      public static final int dp_11 = 2131165354;

      public static final int dp_110 = 2131165355;

      public static final int dp_111 = 2131165356;

      public static final int dp_112 = 2131165357;

      public static final int dp_113 = 2131165358;

      public static final int dp_114 = 2131165359;

      public static final int dp_115 = 2131165360;

      public static final int dp_116 = 2131165361;

      public static final int dp_117 = 2131165362;

      public static final int dp_118 = 2131165363;

      public static final int dp_119 = 2131165364;

      public static final int dp_12 = 2131165365;

      public static final int dp_120 = 2131165366;

      public static final int dp_121 = 2131165367;

      public static final int dp_122 = 2131165368;

      public static final int dp_123 = 2131165369;

      public static final int dp_124 = 2131165370;

      public static final int dp_125 = 2131165371;

      public static final int dp_126 = 2131165372;

      public static final int dp_127 = 2131165373;

      public static final int dp_128 = 2131165374;

      public static final int dp_129 = 2131165375;

      public static final int dp_13 = 2131165376;

      public static final int dp_130 = 2131165377;

      public static final int dp_131 = 2131165378;

      public static final int dp_132 = 2131165379;

      public static final int dp_133 = 2131165380;

      public static final int dp_134 = 2131165381;

      /**
       * Under text ordering, an underscore suffix sorts right after the same name without it, so
       * dp_134_5 sits between dp_134 and dp_135.
       */
      public static final int dp_134_5 = 2131165382;

      public static final int dp_135 = 2131165383;

      public static final int dp_136 = 2131165384;

      public static final int dp_137 = 2131165385;

      public static final int dp_138 = 2131165386;

      public static final int dp_139 = 2131165387;

      public static final int dp_14 = 2131165388;

      public static final int dp_140 = 2131165389;

      public static final int dp_141 = 2131165390;

      public static final int dp_142 = 2131165391;

      public static final int dp_143 = 2131165392;

      public static final int dp_144 = 2131165393;

      public static final int dp_145 = 2131165394;

      public static final int dp_146 = 2131165395;

      public static final int dp_147 = 2131165396;

      public static final int dp_148 = 2131165397;

      public static final int dp_149 = 2131165398;

      public static final int dp_15 = 2131165399;

      public static final int dp_150 = 2131165400;

      public static final int dp_151 = 2131165401;

      public static final int dp_152 = 2131165402;

      public static final int dp_153 = 2131165403;

      public static final int dp_154 = 2131165404;

      public static final int dp_155 = 2131165405;

      public static final int dp_156 = 2131165406;

      public static final int dp_157 = 2131165407;

      public static final int dp_158 = 2131165408;

      public static final int dp_159 = 2131165409;

      public static final int dp_16 = 2131165410;

      public static final int dp_160 = 2131165411;

      public static final int dp_161 = 2131165412;

      public static final int dp_162 = 2131165413;

      public static final int dp_163 = 2131165414;

      public static final int dp_164 = 2131165415;

      public static final int dp_165 = 2131165416;

      public static final int dp_166 = 2131165417;

      public static final int dp_167 = 2131165418;

      public static final int dp_168 = 2131165419;

      public static final int dp_169 = 2131165420;

      public static final int dp_17 = 2131165421;

      public static final int dp_170 = 2131165422;

      public static final int dp_171 = 2131165423;

      public static final int dp_172 = 2131165424;

      public static final int dp_173 = 2131165425;

      public static final int dp_174 = 2131165426;

      public static final int dp_175 = 2131165427;

      public static final int dp_176 = 2131165428;

      public static final int dp_177 = 2131165429;

      public static final int dp_178 = 2131165430;

      public static final int dp_179 = 2131165431;

      public static final int dp_18 = 2131165432;

      public static final int dp_180 = 2131165433;

      public static final int dp_181 = 2131165434;

      public static final int dp_182 = 2131165435;

      public static final int dp_183 = 2131165436;

      public static final int dp_184 = 2131165437;

      public static final int dp_184_5 = 2131165438;

      public static final int dp_185 = 2131165439;

      public static final int dp_186 = 2131165440;

      public static final int dp_187 = 2131165441;

      public static final int dp_188 = 2131165442;

      public static final int dp_189 = 2131165443;

      public static final int dp_19 = 2131165444;

      public static final int dp_190 = 2131165445;

      public static final int dp_191 = 2131165446;

      public static final int dp_191_25 = 2131165447;

      public static final int dp_192 = 2131165448;

      public static final int dp_193 = 2131165449;

      public static final int dp_194 = 2131165450;

      public static final int dp_195 = 2131165451;

      public static final int dp_196 = 2131165452;

      public static final int dp_197 = 2131165453;

      public static final int dp_198 = 2131165454;

      public static final int dp_199 = 2131165455;

      /**
       * Text ordering puts dp_1_5 after dp_199, far from dp_1. It still takes the next value,
       * 2131165456, in the unbroken run.
       */
      public static final int dp_1_5 = 2131165456;

      public static final int dp_2 = 2131165457;

      public static final int dp_20 = 2131165458;

      public static final int dp_200 = 2131165459;

      public static final int dp_201 = 2131165460;

      public static final int dp_202 = 2131165461;

      public static final int dp_202_5 = 2131165462;

      public static final int dp_203 = 2131165463;

      public static final int dp_204 = 2131165464;

      public static final int dp_205 = 2131165465;

      public static final int dp_206 = 2131165466;

      public static final int dp_207 = 2131165467;

      public static final int dp_208 = 2131165468;

      public static final int dp_209 = 2131165469;

      public static final int dp_21 = 2131165470;

      public static final int dp_210 = 2131165471;

      public static final int dp_211 = 2131165472;

      public static final int dp_212 = 2131165473;

      public static final int dp_213 = 2131165474;

      public static final int dp_214 = 2131165475;

      public static final int dp_215 = 2131165476;

      public static final int dp_216 = 2131165477;

      public static final int dp_217 = 2131165478;

      public static final int dp_218 = 2131165479;

      public static final int dp_219 = 2131165480;

      public static final int dp_22 = 2131165481;

      public static final int dp_220 = 2131165482;

      public static final int dp_221 = 2131165483;

      public static final int dp_222 = 2131165484;

      public static final int dp_223 = 2131165485;

      public static final int dp_224 = 2131165486;

      public static final int dp_225 = 2131165487;

      public static final int dp_226 = 2131165488;

      public static final int dp_227 = 2131165489;

      public static final int dp_228 = 2131165490;

      public static final int dp_229 = 2131165491;

      public static final int dp_23 = 2131165492;

      public static final int dp_230 = 2131165493;

      public static final int dp_231 = 2131165494;

      public static final int dp_232 = 2131165495;

      public static final int dp_233 = 2131165496;

      public static final int dp_234 = 2131165497;

      public static final int dp_235 = 2131165498;

      public static final int dp_236 = 2131165499;

      public static final int dp_237 = 2131165500;

      public static final int dp_238 = 2131165501;

      public static final int dp_239 = 2131165502;

      public static final int dp_24 = 2131165503;

      public static final int dp_240 = 2131165504;

      public static final int dp_241 = 2131165505;

      public static final int dp_242 = 2131165506;

      public static final int dp_243 = 2131165507;

      public static final int dp_244 = 2131165508;

      public static final int dp_245 = 2131165509;

      public static final int dp_246 = 2131165510;

      public static final int dp_247 = 2131165511;

      public static final int dp_248 = 2131165512;

      public static final int dp_249 = 2131165513;

      public static final int dp_25 = 2131165514;

      public static final int dp_250 = 2131165515;

      public static final int dp_251 = 2131165516;

      public static final int dp_252 = 2131165517;

      public static final int dp_253 = 2131165518;

      public static final int dp_254 = 2131165519;

      public static final int dp_255 = 2131165520;

      public static final int dp_256 = 2131165521;

      public static final int dp_257 = 2131165522;

      public static final int dp_258 = 2131165523;

      public static final int dp_259 = 2131165524;

      public static final int dp_26 = 2131165525;

      public static final int dp_260 = 2131165526;

      public static final int dp_261 = 2131165527;

      public static final int dp_262 = 2131165528;

      public static final int dp_263 = 2131165529;

      public static final int dp_264 = 2131165530;

      public static final int dp_265 = 2131165531;

      public static final int dp_266 = 2131165532;

      public static final int dp_267 = 2131165533;

      public static final int dp_268 = 2131165534;

      public static final int dp_269 = 2131165535;

      public static final int dp_27 = 2131165536;

      public static final int dp_270 = 2131165537;

      public static final int dp_271 = 2131165538;

      public static final int dp_272 = 2131165539;

      public static final int dp_273 = 2131165540;

      public static final int dp_274 = 2131165541;

      public static final int dp_275 = 2131165542;

      public static final int dp_276 = 2131165543;

      public static final int dp_277 = 2131165544;

      public static final int dp_278 = 2131165545;

      public static final int dp_279 = 2131165546;

      public static final int dp_28 = 2131165547;

      public static final int dp_280 = 2131165548;

      public static final int dp_281 = 2131165549;

      public static final int dp_282 = 2131165550;

      public static final int dp_283 = 2131165551;

      public static final int dp_284 = 2131165552;

      public static final int dp_285 = 2131165553;

      public static final int dp_286 = 2131165554;

      public static final int dp_287 = 2131165555;

      public static final int dp_288 = 2131165556;

      public static final int dp_289 = 2131165557;

      public static final int dp_29 = 2131165558;

      public static final int dp_290 = 2131165559;

      public static final int dp_291 = 2131165560;

      public static final int dp_292 = 2131165561;

      public static final int dp_293 = 2131165562;

      public static final int dp_294 = 2131165563;

      public static final int dp_295 = 2131165564;

      public static final int dp_296 = 2131165565;

      public static final int dp_297 = 2131165566;

      public static final int dp_298 = 2131165567;

      public static final int dp_299 = 2131165568;

      public static final int dp_2_5 = 2131165569;

      public static final int dp_3 = 2131165570;

      public static final int dp_30 = 2131165571;

      public static final int dp_300 = 2131165572;

      public static final int dp_301 = 2131165573;

      public static final int dp_302 = 2131165574;

      public static final int dp_303 = 2131165575;

      public static final int dp_304 = 2131165576;

      public static final int dp_305 = 2131165577;

      public static final int dp_306 = 2131165578;

      public static final int dp_307 = 2131165579;

      public static final int dp_308 = 2131165580;

      public static final int dp_309 = 2131165581;

      public static final int dp_31 = 2131165582;

      public static final int dp_310 = 2131165583;

      public static final int dp_311 = 2131165584;

      public static final int dp_312 = 2131165585;

      public static final int dp_313 = 2131165586;

      public static final int dp_314 = 2131165587;

      public static final int dp_315 = 2131165588;

      public static final int dp_316 = 2131165589;

      public static final int dp_317 = 2131165590;

      public static final int dp_318 = 2131165591;

      public static final int dp_319 = 2131165592;

      public static final int dp_32 = 2131165593;

      public static final int dp_320 = 2131165594;

      public static final int dp_321 = 2131165595;

      public static final int dp_322 = 2131165596;

      public static final int dp_323 = 2131165597;

      public static final int dp_324 = 2131165598;

      public static final int dp_325 = 2131165599;

      public static final int dp_326 = 2131165600;

      public static final int dp_327 = 2131165601;

      public static final int dp_328 = 2131165602;

      public static final int dp_329 = 2131165603;

      public static final int dp_33 = 2131165604;

      public static final int dp_330 = 2131165605;

      public static final int dp_331 = 2131165606;

      public static final int dp_332 = 2131165607;

      public static final int dp_333 = 2131165608;

      public static final int dp_334 = 2131165609;

      public static final int dp_335 = 2131165610;

      public static final int dp_336 = 2131165611;

      public static final int dp_337 = 2131165612;

      public static final int dp_338 = 2131165613;

      public static final int dp_339 = 2131165614;

      public static final int dp_34 = 2131165615;

      public static final int dp_340 = 2131165616;

      public static final int dp_341 = 2131165617;

      public static final int dp_342 = 2131165618;

      public static final int dp_343 = 2131165619;

      public static final int dp_344 = 2131165620;

      public static final int dp_345 = 2131165621;

      public static final int dp_346 = 2131165622;

      public static final int dp_347 = 2131165623;

      public static final int dp_348 = 2131165624;

      public static final int dp_349 = 2131165625;

      public static final int dp_35 = 2131165626;

      public static final int dp_350 = 2131165627;

      public static final int dp_351 = 2131165628;

      public static final int dp_352 = 2131165629;

      public static final int dp_353 = 2131165630;

      public static final int dp_354 = 2131165631;

      public static final int dp_355 = 2131165632;

      public static final int dp_356 = 2131165633;

      public static final int dp_357 = 2131165634;

      public static final int dp_358 = 2131165635;

      public static final int dp_359 = 2131165636;

      public static final int dp_36 = 2131165637;

      /**
       * Above dp_360 the names skip numbers (dp_365, dp_369, dp_370, ...), but the identifiers stay
       * consecutive. A missing name leaves no gap in the values.
       */
      public static final int dp_360 = 2131165638;

      public static final int dp_365 = 2131165639;

      public static final int dp_369 = 2131165640;

      public static final int dp_37 = 2131165641;

      public static final int dp_370 = 2131165642;

      public static final int dp_38 = 2131165643;

      public static final int dp_380 = 2131165644;

      public static final int dp_381 = 2131165645;

      public static final int dp_388 = 2131165646;

      public static final int dp_39 = 2131165647;

      public static final int dp_3_5 = 2131165648;

      public static final int dp_4 = 2131165649;

      public static final int dp_40 = 2131165650;

      public static final int dp_400 = 2131165651;

      public static final int dp_405 = 2131165652;

      public static final int dp_407 = 2131165653;

      public static final int dp_408 = 2131165654;

      public static final int dp_41 = 2131165655;

      public static final int dp_410 = 2131165656;

      public static final int dp_414 = 2131165657;

      public static final int dp_42 = 2131165658;

      public static final int dp_422 = 2131165659;

      public static final int dp_424 = 2131165660;

      public static final int dp_428 = 2131165661;

      public static final int dp_43 = 2131165662;

      public static final int dp_430 = 2131165663;

      public static final int dp_438 = 2131165664;

      public static final int dp_44 = 2131165665;

      public static final int dp_440 = 2131165666;

      public static final int dp_442 = 2131165667;

      public static final int dp_44_5 = 2131165668;

      public static final int dp_45 = 2131165669;

      public static final int dp_450 = 2131165670;

      public static final int dp_46 = 2131165671;

      public static final int dp_460 = 2131165672;

      public static final int dp_462 = 2131165673;

      public static final int dp_47 = 2131165674;

      public static final int dp_470 = 2131165675;

      public static final int dp_472 = 2131165676;

      public static final int dp_48 = 2131165677;

      public static final int dp_480 = 2131165678;

      public static final int dp_482 = 2131165679;

      public static final int dp_49 = 2131165680;

      public static final int dp_490 = 2131165681;

      public static final int dp_4_4 = 2131165682;

      public static final int dp_4_5 = 2131165683;

      public static final int dp_5 = 2131165684;

      public static final int dp_50 = 2131165685;

      public static final int dp_500 = 2131165686;

      public static final int dp_51 = 2131165687;

      public static final int dp_514 = 2131165688;

      public static final int dp_52 = 2131165689;

      public static final int dp_522 = 2131165690;

      public static final int dp_52_5 = 2131165691;

      public static final int dp_53 = 2131165692;

      public static final int dp_54 = 2131165693;

      public static final int dp_544 = 2131165694;

      public static final int dp_55 = 2131165695;

      public static final int dp_56 = 2131165696;

      public static final int dp_57 = 2131165697;

      public static final int dp_58 = 2131165698;

      public static final int dp_583 = 2131165699;

      public static final int dp_587 = 2131165700;

      public static final int dp_59 = 2131165701;

      public static final int dp_6 = 2131165702;

      public static final int dp_60 = 2131165703;

      public static final int dp_600 = 2131165704;

      public static final int dp_61 = 2131165705;

      public static final int dp_62 = 2131165706;

      public static final int dp_63 = 2131165707;

      public static final int dp_64 = 2131165708;

      public static final int dp_640 = 2131165709;

      public static final int dp_65 = 2131165710;

      public static final int dp_66 = 2131165711;

      public static final int dp_67 = 2131165712;

      public static final int dp_68 = 2131165713;

      public static final int dp_69 = 2131165714;

      public static final int dp_7 = 2131165715;

      public static final int dp_70 = 2131165716;

      public static final int dp_71 = 2131165717;

      public static final int dp_72 = 2131165718;

      public static final int dp_720 = 2131165719;

      public static final int dp_73 = 2131165720;

      public static final int dp_74 = 2131165721;

      public static final int dp_75 = 2131165722;

      public static final int dp_76 = 2131165723;

      public static final int dp_77 = 2131165724;

      public static final int dp_78 = 2131165725;

      public static final int dp_79 = 2131165726;

      public static final int dp_7_5 = 2131165727;

      public static final int dp_8 = 2131165728;

      public static final int dp_80 = 2131165729;

      public static final int dp_81 = 2131165730;

      public static final int dp_82 = 2131165731;

      public static final int dp_83 = 2131165732;

      public static final int dp_84 = 2131165733;

      public static final int dp_85 = 2131165734;

      public static final int dp_86 = 2131165735;

      public static final int dp_87 = 2131165736;

      public static final int dp_88 = 2131165737;

      public static final int dp_89 = 2131165738;

      public static final int dp_9 = 2131165739;

      public static final int dp_90 = 2131165740;

      public static final int dp_91 = 2131165741;

      public static final int dp_92 = 2131165742;

      public static final int dp_93 = 2131165743;

      public static final int dp_94 = 2131165744;

      public static final int dp_95 = 2131165745;

      public static final int dp_96 = 2131165746;

      public static final int dp_97 = 2131165747;

      public static final int dp_98 = 2131165748;

      public static final int dp_99 = 2131165749;

      /**
       * The dp_m_ names sort after every dp_ name that has a digit after the first underscore, because
       * the letter m sorts after the digits. They continue the same run, from 2131165750 for dp_m_1 to
       * 2131165775 for dp_m_8.
       */
      public static final int dp_m_1 = 2131165750;

      public static final int dp_m_10 = 2131165751;

      public static final int dp_m_109 = 2131165752;

      public static final int dp_m_112 = 2131165753;

      public static final int dp_m_12 = 2131165754;

      public static final int dp_m_13 = 2131165755;

      public static final int dp_m_14 = 2131165756;

      public static final int dp_m_16 = 2131165757;

      public static final int dp_m_18 = 2131165758;

      public static final int dp_m_2 = 2131165759;

      public static final int dp_m_20 = 2131165760;

      public static final int dp_m_23 = 2131165761;

      public static final int dp_m_24 = 2131165762;

      public static final int dp_m_28 = 2131165763;

      public static final int dp_m_3 = 2131165764;

      public static final int dp_m_30 = 2131165765;

      public static final int dp_m_35 = 2131165766;

      public static final int dp_m_4 = 2131165767;

      public static final int dp_m_46 = 2131165768;

      public static final int dp_m_5 = 2131165769;

      public static final int dp_m_52 = 2131165770;

      public static final int dp_m_58 = 2131165771;

      public static final int dp_m_6 = 2131165772;

      public static final int dp_m_60 = 2131165773;

      public static final int dp_m_70 = 2131165774;

      public static final int dp_m_8 = 2131165775;

      /**
       * This value, 2131165266 (0x7F070052), is lower than dp_0 and sits outside the dp_ run. Its
       * place in the source does not reflect its place among the identifiers.
       */
      public static final int card_common_margin_left = 2131165266;

      /**
       * The sp_ fields form a separate run, 2131166463 to 2131166493, which is 31 consecutive
       * identifiers. Their values are not adjacent to the dp_ run, which ends at 2131165775.
       */
      public static final int sp_10 = 2131166463;

      public static final int sp_11 = 2131166464;

      public static final int sp_12 = 2131166465;

      public static final int sp_13 = 2131166466;

      public static final int sp_14 = 2131166467;

      public static final int sp_15 = 2131166468;

      public static final int sp_16 = 2131166469;

      public static final int sp_17 = 2131166470;

      public static final int sp_18 = 2131166471;

      public static final int sp_19 = 2131166472;

      public static final int sp_20 = 2131166473;

      public static final int sp_21 = 2131166474;

      public static final int sp_22 = 2131166475;

      public static final int sp_23 = 2131166476;

      public static final int sp_24 = 2131166477;

      public static final int sp_25 = 2131166478;

      public static final int sp_26 = 2131166479;

      public static final int sp_28 = 2131166480;

      public static final int sp_30 = 2131166481;

      public static final int sp_32 = 2131166482;

      public static final int sp_34 = 2131166483;

      public static final int sp_36 = 2131166484;

      public static final int sp_38 = 2131166485;

      public static final int sp_40 = 2131166486;

      public static final int sp_42 = 2131166487;

      public static final int sp_48 = 2131166488;

      public static final int sp_53 = 2131166489;

      /**
       * Text ordering again: sp_6 through sp_9 come after sp_53 and take the last four values of the
       * sp_ run.
       */
      public static final int sp_6 = 2131166490;

      public static final int sp_7 = 2131166491;

      public static final int sp_8 = 2131166492;

      public static final int sp_9 = 2131166493;

      /**
       * The private constructor blocks instances. Callers read the fields statically, as in
       * R$dimen.dp_10.
       */
      private dimen() {}
    }

    /**
     * Integer handles for drawable resources. Each value is a packed Android resource ID of the form
     * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. For example, 2131230856 is
     * 0x7F080088, so package 0x7F, type 0x08 and entry 0x0088. Every constant in this class shares the
     * 0x7F08 prefix.
     */
    public static final class drawable {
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
        private drawable() {
        }
    }

    /**
     * Integer handles for view and item IDs, passed to findViewById and compared against View.getId().
     * They use the same packed layout as the drawable IDs. For example, 2131361901 is 0x7F0A006D,
     * meaning package 0x7F, type 0x0A and entry 0x006D. The type byte 0x0A differs from the drawable
     * block's 0x08, so an ID here can never be mistaken for a drawable handle of equal value.
     */
    public static final class id {
        /**
         * All fields are static final compile-time constants. Callers can therefore use them as case
         * labels in a switch over View.getId(), and javac copies the literal into each caller.
         * Changing a value here does not reach classes compiled earlier until they are rebuilt.
         */
        public static final int ai_box_simple_points = 2131361901;
        public static final int ai_box_video_seek_bar = 2131361903;
        public static final int ai_no_abbreviation_box_points = 2131361920;
        public static final int ai_volume = 2131361929;
        public static final int btn_close_pop = 2131361974;
        public static final int btn_no = 2131361975;
        public static final int btn_phone_login = 2131361976;
        public static final int iv_login_close = 2131365376;
        public static final int ll_wx_login = 2131365377;
        public static final int et_login_phone = 2131365378;
        public static final int et_login_code = 2131365379;
        public static final int tv_get_code = 2131365380;
        public static final int tv_login = 2131365381;
        public static final int ll_login_agree = 2131365382;
        public static final int iv_login_agree = 2131365383;
        public static final int iv_login_wx = 2131365384;
        public static final int btn_yes = 2131361986;
        public static final int c_choose_img_size = 2131361989;
        public static final int c_crop_m = 2131361990;
        public static final int c_crop_manage = 2131361991;
        public static final int c_crop_view = 2131361992;
        public static final int c_edit_view = 2131361995;
        public static final int c_main = 2131361998;
        public static final int c_top_title = 2131362008;
        public static final int card_data = 2131362017;
        public static final int chose_abbreviation = 2131362066;
        public static final int chose_no_abbreviation = 2131362067;
        public static final int close_dialog = 2131362079;
        public static final int container_bottom_tools = 2131362094;
        public static final int container_data = 2131362096;
        public static final int container_fast_progress = 2131362100;
        public static final int container_illegal = 2131362105;
        public static final int container_root = 2131362113;
        public static final int container_top_bar = 2131362116;
        public static final int cropImageView = 2131362138;
        public static final int crop_frame = 2131362139;
        public static final int csl_audio_cancel = 2131362146;
        public static final int cv_m = 2131362153;
        public static final int cv_video = 2131362155;
        public static final int dailog_download_title_rl = 2131362157;
        public static final int dark = 2131362159;
        public static final int decelerate = 2131362163;
        public static final int dialog_download_content_rl = 2131362176;
        public static final int disable = 2131362180;
        public static final int et_input_report = 2131362240;
        public static final int et_other_message = 2131362243;
        public static final int frame_points = 2131362330;
        /**
         * This constant is an ordinary ID like the view IDs around it. It holds a unique
         * 0x7F0A-prefixed value and is looked up the same way. Nothing in this class ties it to
         * View.GONE or any other framework constant.
         */
        public static final int gone = 2131362341;
        public static final int icon = 2131362376;
        public static final int img_audio = 2131362395;
        public static final int img_bottom_bg = 2131362402;
        public static final int img_cancel = 2131362405;
        public static final int img_close = 2131362410;
        public static final int img_detail_pic = 2131362421;
        public static final int img_fast_state = 2131362433;
        public static final int img_first_frame = 2131362437;
        public static final int img_guide_finger = 2131362447;
        public static final int img_guide_hand = 2131362448;
        public static final int img_history = 2131362450;
        public static final int img_icon = 2131362452;
        public static final int img_illegal_tag = 2131362455;
        public static final int img_local_picture = 2131362468;
        public static final int img_logo = 2131362471;
        public static final int img_page_close = 2131362485;
        public static final int img_play = 2131362493;
        public static final int img_points_load = 2131362496;
        public static final int img_points_tag = 2131362497;
        public static final int img_pop_close = 2131362501;
        public static final int img_preview = 2131362502;
        public static final int img_prompt_copy = 2131362506;
        public static final int img_remind_tag = 2131362509;
        public static final int img_tool_bg = 2131362537;
        public static final int img_top_view = 2131362540;
        public static final int img_upload_first = 2131362543;
        public static final int img_upload_second = 2131362544;
        public static final int img_upload_third = 2131362545;
        public static final int img_video_frame = 2131362553;
        public static final int img_video_play = 2131362554;
        public static final int img_video_resume = 2131362555;
        public static final int img_vip_logo = 2131362560;
        public static final int img_voice_tag = 2131362562;
        /**
         * Like gone, visible and normal, this name lives in the same ID space as every view ID. The
         * number is a lookup handle only and is never used as a flag or enum value.
         */
        public static final int light = 2131362599;
        public static final int linear_empty_state = 2131362620;
        public static final int linear_failed = 2131362622;
        public static final int linear_save = 2131362632;
        public static final int linear_share = 2131362636;
        public static final int linear_upload_pic = 2131362639;
        public static final int ll_feedback_pop = 2131362650;
        public static final int ll_layout = 2131362655;
        public static final int loading = 2131362661;
        public static final int lottie_comment = 2131362666;
        public static final int lottie_error = 2131362668;
        public static final int lottie_loading = 2131362671;
        public static final int lottie_remind_anim = 2131362672;
        public static final int lottie_voice_waves = 2131362675;
        public static final int message = 2131362709;
        public static final int net_warning_layout = 2131362759;
        public static final int normal = 2131362766;
        public static final int options1 = 2131362790;
        public static final int options2 = 2131362791;
        public static final int options3 = 2131362792;
        public static final int optionspicker = 2131362793;
        public static final int page_back_btn = 2131362800;
        public static final int page_right_btn1 = 2131362801;
        public static final int page_right_btn2 = 2131362802;
        public static final int page_right_btn3 = 2131362803;
        public static final int permission_content = 2131362818;
        public static final int permission_title = 2131362819;
        public static final int photo_view = 2131362820;
        public static final int points_bg = 2131362828;
        public static final int points_no_abbreviation_bg = 2131362829;
        public static final int pop_container = 2131362831;
        public static final int pop_title = 2131362837;
        public static final int progress_video_bar = 2131362846;
        public static final int rb_select_picture = 2131362858;
        public static final int recycler_view_picture = 2131362895;
        public static final int report_line = 2131362904;
        public static final int retry_network = 2131362906;
        public static final int rl_animation_layout = 2131362920;
        public static final int rv_choose_size = 2131362942;
        public static final int rv_crop_list = 2131362943;
        public static final int rv_feedback_list = 2131362947;
        public static final int scroll_view = 2131362976;
        public static final int start_play = 2131363059;
        public static final int status_btn = 2131363063;
        public static final int string_network_hint = 2131363067;
        /**
         * A name with a digit suffix is still just a key. Its value follows the same uniqueness rule
         * as every other ID in this class.
         */
        public static final int textView2 = 2131363114;
        public static final int texture_view = 2131363124;
        public static final int thumb = 2131363161;
        public static final int title = 2131363164;
        public static final int translate = 2131363182;
        public static final int tv_abbreviation_content = 2131363185;
        public static final int tv_abbreviation_title = 2131363186;
        public static final int tv_after_moment = 2131363194;
        public static final int tv_bottom = 2131363215;
        public static final int tv_btn = 2131363216;
        public static final int tv_c_size = 2131363217;
        public static final int tv_cancel = 2131363218;
        public static final int tv_chose_finish = 2131363230;
        public static final int tv_click_check = 2131363237;
        public static final int tv_content = 2131363242;
        public static final int tv_correct = 2131363243;
        public static final int tv_correct_select = 2131363248;
        public static final int tv_dialog_msg = 2131363266;
        public static final int tv_download_failed = 2131363269;
        public static final int tv_example_tip = 2131363274;
        public static final int tv_failed_msg = 2131363278;
        public static final int tv_finger_state = 2131363282;
        public static final int tv_go_comment = 2131363296;
        public static final int tv_hint_content = 2131363311;
        public static final int tv_illegal_content = 2131363317;
        public static final int tv_illegal_words = 2131363319;
        public static final int tv_make_same = 2131363340;
        public static final int tv_no_abbreviation_content = 2131363360;
        public static final int tv_no_abbreviation_title = 2131363361;
        public static final int tv_ok = 2131363365;
        public static final int tv_page_title = 2131363367;
        public static final int tv_perm_content = 2131363374;
        public static final int tv_perm_name = 2131363375;
        public static final int tv_permission_name = 2131363376;
        public static final int tv_permission_remind = 2131363377;
        public static final int tv_points_count = 2131363393;
        public static final int tv_pop_correct = 2131363399;
        public static final int tv_pop_reminder = 2131363400;
        public static final int tv_pop_report_title = 2131363401;
        public static final int tv_pop_title = 2131363403;
        public static final int tv_press_speak = 2131363404;
        public static final int tv_prompt_content = 2131363413;
        public static final int tv_protocol_agree = 2131363415;
        public static final int tv_protocol_desc = 2131363416;
        public static final int tv_protocol_disagree = 2131363417;
        public static final int tv_radio_text = 2131363421;
        public static final int tv_remind_cancel = 2131363426;
        public static final int tv_remind_correct = 2131363428;
        public static final int tv_remind_msg = 2131363429;
        public static final int tv_remind_title = 2131363430;
        public static final int tv_report_submit = 2131363431;
        public static final int tv_retry = 2131363436;
        public static final int tv_size_name = 2131363458;
        public static final int tv_special_info = 2131363460;
        public static final int tv_submit = 2131363468;
        public static final int tv_sure_btn = 2131363470;
        public static final int tv_tab_title = 2131363472;
        public static final int tv_title = 2131363481;
        public static final int tv_toast_str = 2131363482;
        public static final int tv_tool_bar_title = 2131363483;
        public static final int tv_tool_copy = 2131363484;
        public static final int tv_tool_delete = 2131363485;
        public static final int tv_tool_report = 2131363486;
        public static final int tv_upload_pic = 2131363490;
        public static final int tv_user_code = 2131363492;
        public static final int tv_video_progress = 2131363502;
        public static final int tv_video_title = 2131363503;
        public static final int tv_web_title = 2131363510;
        public static final int uniform = 2131363529;
        public static final int v1 = 2131363536;
        public static final int v_bg = 2131363537;
        public static final int v_bottom = 2131363538;
        public static final int v_choose = 2131363540;
        public static final int v_interval = 2131363541;
        public static final int v_video_play = 2131363544;
        public static final int video_view = 2131363552;
        public static final int view_bottom_bg = 2131363559;
        public static final int view_check_abbreviation_item = 2131363562;
        public static final int view_check_no_abbreviation_item = 2131363564;
        public static final int view_click = 2131363565;
        public static final int view_click_check = 2131363567;
        public static final int view_pop_bg = 2131363593;
        public static final int view_split_line = 2131363599;
        public static final int visible = 2131363610;
        /**
         * The values here span 0x7F0A006D (2131361901) to 0x7F0A071D (2131363613). Gaps between
         * consecutive values are normal, because entry indices count every ID in the packaged table,
         * not only those listed. Any added constant must fall under the 0x7F0A prefix to be resolved
         * as an ID.
         */
        public static final int web_protocol = 2131363613;

        /**
         * The private constructor keeps this class a constant holder that is never instantiated. All
         * access goes through the static fields.
         */
        private id() {
        }
    }

    /**
     * Attribute index table for this library's custom views. Each int[] lists the attributes a view
     * reads. Each ClassName_attr constant is that attribute's position inside the matching array, so
     * reading a TypedArray at that constant returns that attribute.
     */
    public static final class styleable {
        public static final int AiAutoComparisonImageView_barMarginBottom = 0;
        public static final int AiAutoComparisonImageView_barSize = 1;
        /**
         * Index values follow the array order, not the order of the names. android_text is 3 here
         * because the array holds three other framework entries before it. Changing an array means
         * renumbering every constant of that view.
         */
        public static final int AiBaseToolBar_android_text = 3;
        public static final int AiBaseToolBar_android_textColor = 2;
        public static final int AiBaseToolBar_android_textSize = 0;
        public static final int AiBaseToolBar_android_textStyle = 1;
        public static final int AiBaseToolBar_barBackIconRes = 4;
        public static final int AiBaseToolBar_barBackType = 5;
        public static final int AiBaseToolBar_barBgColor = 6;
        public static final int AiBaseToolBar_barTheme = 7;
        public static final int AiBoxPointsView_android_textColor = 1;
        public static final int AiBoxPointsView_android_textSize = 0;
        public static final int AiBoxPointsView_pointsCount = 2;
        public static final int AiBoxPointsView_pointsIconRes = 3;
        public static final int AiBoxPointsView_pointsIconSize = 4;
        public static final int AiBoxPointsView_pointsLoadColor = 5;
        public static final int AiBoxPrinterEditText_android_text = 2;
        public static final int AiBoxPrinterEditText_android_textSize = 0;
        public static final int AiBoxPrinterEditText_android_textStyle = 1;
        public static final int AiBoxPrinterEditText_printTimeInterval = 3;
        public static final int AiBoxPrinterEditText_printTotalTime = 4;
        public static final int AiBoxTopBarView_historyToolVisible = 0;
        public static final int AiBoxTopBarView_pageTitle = 1;
        public static final int AiBoxVideoSeekBar_android_paddingBottom = 3;
        public static final int AiBoxVideoSeekBar_android_paddingTop = 2;
        public static final int AiBoxVideoSeekBar_android_textColor = 1;
        public static final int AiBoxVideoSeekBar_android_textSize = 0;
        public static final int AiBoxVideoSeekBar_seekBarBackgroundColor = 4;
        public static final int AiBoxVideoSeekBar_seekBarHeight = 5;
        public static final int AiBoxVideoSeekBar_seekBarIconColor = 6;
        public static final int AiBoxVideoSeekBar_seekBarIconSize = 7;
        public static final int AiBoxVideoSeekBar_seekBarProgressColor = 8;
        public static final int TalreViaLoadAnimWidget_android_layout_height = 1;
        public static final int TalreViaLoadAnimWidget_android_layout_width = 0;
        public static final int TalreViaLoadAnimWidget_android_tint = 2;
        /**
         * Same two indices as AiAutoComparisonImageView, because both arrays hold the same entries in
         * the same order.
         */
        public static final int AiComparisonImageView_barMarginBottom = 0;
        public static final int AiComparisonImageView_barSize = 1;
        public static final int AiMpClipCornerImageView_allCornerRadius = 0;
        public static final int AiMpClipCornerImageView_bottomLeftRadius = 1;
        public static final int AiMpClipCornerImageView_bottomRightRadius = 2;
        public static final int AiMpClipCornerImageView_isClipImage = 3;
        public static final int AiMpClipCornerImageView_topLeftRadius = 4;
        public static final int AiMpClipCornerImageView_topRightRadius = 5;
        public static final int ApplicationLogoWidget_android_layout_height = 1;
        public static final int ApplicationLogoWidget_android_layout_width = 0;
        public static final int ApplicationLogoWidget_cornerRadius = 2;
        public static final int InterpreterItemPlayAudioWidget_audioType = 0;
        public static final int InterpreterItemPlayAudioWidget_colorTheme = 1;
        public static final int InterpreterTopToolBar_colorStyle = 0;
        public static final int TagCloudView_autoScrollMode = 0;
        public static final int TagCloudView_darkColor = 1;
        public static final int TagCloudView_lightColor = 2;
        public static final int TagCloudView_manualScroll = 3;
        public static final int TagCloudView_radiusPercent = 4;
        public static final int TagCloudView_scrollSpeed = 5;
        public static final int TagCloudView_startAngleX = 6;
        public static final int TagCloudView_startAngleY = 7;
        public static final int[] AiAutoComparisonImageView = {R.attr.barMarginBottom, R.attr.barSize};
        /**
         * Numeric framework ids come first, in ascending order, ahead of the library's own R.attr
         * entries. The _android_ constants point into that numeric prefix.
         */
        public static final int[] AiBaseToolBar = {16842901, 16842903, 16842904, 16843087, R.attr.barBackIconRes, R.attr.barBackType, R.attr.barBgColor, R.attr.barTheme};
        public static final int[] AiBoxPointsView = {16842901, 16842904, R.attr.pointsCount, R.attr.pointsIconRes, R.attr.pointsIconSize, R.attr.pointsLoadColor};
        public static final int[] AiBoxPrinterEditText = {16842901, 16842903, 16843087, R.attr.printTimeInterval, R.attr.printTotalTime};
        public static final int[] AiBoxTopBarView = {R.attr.historyToolVisible, R.attr.pageTitle};
        public static final int[] AiBoxVideoSeekBar = {16842901, 16842904, 16842967, 16842969, R.attr.seekBarBackgroundColor, R.attr.seekBarHeight, R.attr.seekBarIconColor, R.attr.seekBarIconSize, R.attr.seekBarProgressColor};
        public static final int[] TalreViaLoadAnimWidget = {16842996, 16842997, 16843041};
        public static final int[] AiComparisonImageView = {R.attr.barMarginBottom, R.attr.barSize};
        public static final int[] AiMpClipCornerImageView = {R.attr.allCornerRadius, R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isClipImage, R.attr.topLeftRadius, R.attr.topRightRadius};
        public static final int[] ApplicationLogoWidget = {16842996, 16842997, R.attr.cornerRadius};
        public static final int[] InterpreterItemPlayAudioWidget = {R.attr.audioType, R.attr.colorTheme};
        public static final int[] InterpreterTopToolBar = {R.attr.colorStyle};
        public static final int[] TagCloudView = {R.attr.autoScrollMode, R.attr.darkColor, R.attr.lightColor, R.attr.manualScroll, R.attr.radiusPercent, R.attr.scrollSpeed, R.attr.startAngleX, R.attr.startAngleY};

        /**
         * No instances; only the static tables are used.
         */
        private styleable() {
        }
    }
}
