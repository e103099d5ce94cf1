package com.fentedex.libaipicsing;

public final class R {
    /**
     * Colour resource identifiers, not ARGB values; resolve them with Context.getColor, as the tab
     * listener does.
     */
    public static final class color {
        public static final int color_2C2C2C;
        public static final int color_333333;
        public static final int color_363535;
        public static final int color_666472;
        public static final int color_717171;
        public static final int color_7460FF;
        public static final int color_8F8F8F;
        public static final int color_A02517;
        public static final int color_BDBDBD;
        public static final int color_F6F6F6;

        private color() {
        }

        static {
            // Assigned in a static block, so these are not compile-time constants and callers read
            // them at run time.
            color_2C2C2C = 2131099743;
            color_333333 = 2131099755;
            color_363535 = 2131099762;
            color_666472 = 2131099812;
            color_717171 = 2131099836;
            color_7460FF = 2131099844;
            color_8F8F8F = 2131099873;
            color_A02517 = 2131099890;
            color_BDBDBD = 2131099918;
            color_F6F6F6 = 2131099985;
        }
    }

    /**
     * Dimension resource identifier, not a size; resolve through Resources first.
     */
    public static final class dimen {
        public static final int fab_margin = 2131165811;

        private dimen() {
        }
    }

    /**
     * Drawable resource identifier; load it through Context or Resources before drawing.
     */
    public static final class drawable {
        public static final int shape_corner_solid_stroke_16dp = 2131231230;

        private drawable() {
        }
    }

    /**
     * View identifiers for findViewById and view binding. Each is final and initialised inline, so it
     * is a compile-time constant that callers copy into their own code when compiled; changing a value
     * means rebuilding them too.
     */
    public static final class id {
        public static final int ai_box_born_load = 2131361893;
        public static final int ai_box_load = 2131361896;
        public static final int ai_box_video_seek_bar = 2131361903;
        public static final int ai_download_failed_view = 2131361906;
        public static final int ai_load = 2131361909;
        /**
         * The tab listener hides ai_mode_play and shows ai_mode_upload when the upload tab is chosen,
         * so only one of these two panels is visible then.
         */
        public static final int ai_mode_play = 2131361913;
        public static final int ai_mode_upload = 2131361914;
        public static final int ai_points = 2131361924;
        /**
         * The bar holds the mode points; the tab listener resets it and sets its points to 0 when
         * UserManage has no user info.
         */
        public static final int ai_top_bar = 2131361927;
        public static final int app_bar_layout = 2131361940;
        public static final int born_content = 2131361962;
        public static final int bottom_interval_v = 2131361966;
        public static final int c_crop_view = 2131361992;
        public static final int card_data = 2131362017;
        public static final int card_right_face = 2131362022;
        /**
         * The four wrong-card values happen to be consecutive, but refer to each by name. Nothing here
         * guarantees that spacing after the identifiers are regenerated.
         */
        public static final int card_wrong_1 = 2131362024;
        public static final int card_wrong_2 = 2131362025;
        public static final int card_wrong_3 = 2131362026;
        public static final int card_wrong_4 = 2131362027;
        public static final int cb_img_video_edit = 2131362040;
        public static final int cb_not_remind = 2131362044;
        public static final int cb_select = 2131362049;
        /**
         * The tab listener casts this view's layout params to AppBarLayout.LayoutParams. It must stay
         * a direct child of the AppBarLayout, or the cast throws.
         */
        public static final int collapse_layout = 2131362083;
        public static final int container_bottom = 2131362093;
        public static final int container_bottom_tools = 2131362094;
        public static final int container_data = 2131362096;
        public static final int container_failed = 2131362099;
        public static final int container_fast_progress = 2131362100;
        public static final int container_inline = 2131362106;
        public static final int container_making = 2131362110;
        public static final int container_success = 2131362114;
        public static final int container_top_bar = 2131362116;
        public static final int container_upload = 2131362118;
        public static final int container_upload_module = 2131362119;
        public static final int coordinator = 2131362128;
        public static final int crop_frame = 2131362139;
        public static final int frame_data = 2131362326;
        public static final int group_load = 2131362354;
        public static final int group_not_remind = 2131362355;
        public static final int group_picture = 2131362356;
        public static final int group_upload = 2131362359;
        public static final int img_audio_wave = 2131362397;
        public static final int img_crop_guide = 2131362416;
        public static final int img_fast_state = 2131362433;
        public static final int img_frame = 2131362438;
        public static final int img_music_cancel = 2131362478;
        public static final int img_music_play = 2131362480;
        public static final int img_no_sound = 2131362481;
        public static final int img_normal_pic = 2131362482;
        public static final int img_page_close = 2131362485;
        public static final int img_pic_close = 2131362489;
        public static final int img_picture = 2131362491;
        public static final int img_pop_close = 2131362501;
        public static final int img_select = 2131362515;
        public static final int img_tool_more = 2131362538;
        public static final int img_video_play = 2131362554;
        public static final int img_video_resume = 2131362555;
        public static final int linear_add_picture = 2131362604;
        public static final int linear_empty_state = 2131362620;
        public static final int linear_make_same = 2131362627;
        public static final int linear_right = 2131362631;
        public static final int linear_save = 2131362632;
        public static final int linear_share = 2131362636;
        public static final int lottie_failed = 2131362669;
        public static final int nested_scroll_view = 2131362758;
        public static final int photo_view = 2131362820;
        public static final int pic_sing_history_rv = 2131362825;
        public static final int progress_video_bar = 2131362846;
        public static final int recycler_view_same = 2131362897;
        public static final int tab_layout = 2131363077;
        public static final int tv_click_born = 2131363236;
        public static final int tv_correct_restore = 2131363247;
        public static final int tv_failed = 2131363277;
        public static final int tv_how_to_choice = 2131363313;
        public static final int tv_illegal_remind = 2131363318;
        public static final int tv_inline = 2131363321;
        public static final int tv_load = 2131363331;
        public static final int tv_making = 2131363344;
        public static final int tv_mode_name = 2131363349;
        public static final int tv_not_remind = 2131363363;
        public static final int tv_ok = 2131363365;
        public static final int tv_play_time = 2131363387;
        public static final int tv_pop_subtitle = 2131363402;
        public static final int tv_pop_title = 2131363403;
        public static final int tv_remind = 2131363425;
        public static final int tv_restore_remind = 2131363434;
        public static final int tv_retry = 2131363436;
        public static final int tv_right_preview = 2131363439;
        public static final int tv_start_upload = 2131363463;
        /**
         * Looked up inside every tab's custom view. A custom view without it makes findViewById return
         * null, and the listener's restyling then throws.
         */
        public static final int tv_tab_name = 2131363471;
        public static final int tv_upload = 2131363488;
        public static final int tv_upload_pic = 2131363490;
        public static final int tv_video_date_time = 2131363498;
        public static final int tv_video_progress = 2131363502;
        public static final int tv_video_title = 2131363503;
        public static final int tv_wrong = 2131363513;
        public static final int tv_wrong_preview = 2131363514;
        public static final int video_view = 2131363552;
        public static final int view_check_area = 2131363563;
        public static final int view_click = 2131363565;
        public static final int view_click_check = 2131363567;
        public static final int view_cover_bg = 2131363571;
        public static final int view_disable_click = 2131363573;
        public static final int view_mask = 2131363586;
        public static final int view_play_mask = 2131363592;
        public static final int view_status_bar = 2131363600;
        public static final int view_top_bg = 2131363602;
        public static final int view_upload_bg = 2131363609;

        /**
         * Holds constants only; never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource identifiers for inflation. Each name follows its layout file, so renaming the
     * file renames the constant and breaks callers.
     */
    public static final class layout {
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

        private layout() {
        }
    }

    /**
     * Mipmap resource identifiers. The numbered audiotrack and wrong-image entries have consecutive
     * values, but reference each by name, since regeneration may change the spacing.
     */
    public static final class mipmap {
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

        private mipmap() {
        }
    }

    /**
     * String resource identifiers; resolve them with Context.getString. Only the identifier lives
     * here, so text edits never touch this class.
     */
    public static final class string {
        public static final int first_fragment_label = 2131886215;
        public static final int format_ai_sing_current_char_total_video_duration = 2131886226;
        public static final int format_ai_sing_making_num_min = 2131886227;
        public static final int format_ai_sing_queue_num_min = 2131886228;
        public static final int format_already_select_str = 2131886229;
        public static final int format_select_mode_upload_pic = 2131886271;
        public static final int next = 2131886384;
        public static final int previous = 2131886405;
        public static final int second_fragment_label = 2131886410;
        public static final int string_ai_sing_failed = 2131886427;
        public static final int string_click_check = 2131886453;
        public static final int title_activity_ai_pic_sing_play = 2131886658;

        private string() {
        }
    }

    /**
     * Style resource identifiers, applied as themes rather than read as values.
     */
    public static final class style {
        public static final int Base_Theme_AIWritingAssistant = 2131951691;
        public static final int Theme_AIWritingAssistant = 2131952186;

        private style() {
        }
    }

    private R() {
    }
}
