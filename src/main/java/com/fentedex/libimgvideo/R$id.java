package com.fentedex.libimgvideo;

/**
 * View IDs have type 0x0A; ai_box_load is 2131361896, which is 0x7F0A0068. There is one constant
 * per name for the whole app, so every layout that declares the same id name shares this value.
 * findViewById searches only the subtree it is called on and returns the first match. For a name
 * used in more than one included layout, start the lookup from the right parent. All values here
 * are positive, so none can equal View.NO_ID, which is -1.
 */
public final class R$id {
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
    private R$id() {
    }
}
