package com.fentedex.baselib;

/**
 * Integer handles for view and item IDs, passed to findViewById and compared against View.getId().
 * They use the same packed layout as the drawable IDs. For example, 2131361901 is 0x7F0A006D,
 * meaning package 0x7F, type 0x0A and entry 0x006D. The type byte 0x0A differs from the drawable
 * block's 0x08, so an ID here can never be mistaken for a drawable handle of equal value.
 */
public final class R$id {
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
    private R$id() {
    }
}
