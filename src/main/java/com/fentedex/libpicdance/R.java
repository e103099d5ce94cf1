package com.fentedex.libpicdance;

public final class R {
    /**
     * Each value is an Android resource ID, with the 0x7f06 prefix shared by every color entry in this
     * class.
     */
    public static final class color {
      public static final int color_292929 = 0x7f060057;
      public static final int color_333333 = 0x7f06006b;
      public static final int color_7460FF = 0x7f0600c4;
      public static final int color_7782FF = 0x7f0600ca;
      public static final int color_80_111111 = 0x7f0600d6;
      public static final int color_C4C4C4 = 0x7f060119;
      public static final int color_F6F6F6 = 0x7f060151;

      private color() {}
    }

    /**
     * Drawable IDs all carry the 0x7f08 prefix, and only the last four hex digits differ between
     * entries.
     */
    public static final class drawable {
      public static final int gradient_00ffffff_to_80_111111 = 0x7f08010b;
      public static final int selector_upload_hint_checked = 0x7f080195;
      public static final int shape_corner_solid_2e2e2e_top_l_r_16dp = 0x7f0801e3;
      public static final int shape_style_tab_n = 0x7f080241;
      public static final int shape_style_tab_s = 0x7f080242;

      private drawable() {}
    }

    /**
     * View IDs use the 0x7f0a prefix. Because these are static final ints, Java copies their values
     * into any class compiled against them. A changed number here only reaches callers once those
     * callers are rebuilt.
     */
    public static final class id {
      /**
       * Code must not assume the numbers are consecutive or follow name order. For example,
       * ai_box_born_load is 0x7f0a0065 but ai_box_load is 0x7f0a0068.
       */
      public static final int ai_box_born_load = 0x7f0a0065;
      public static final int ai_box_load = 0x7f0a0068;
      public static final int ai_box_points = 0x7f0a006a;
      public static final int ai_box_video_seek_bar = 0x7f0a006f;
      public static final int ai_download_failed_view = 0x7f0a0072;
      public static final int ai_pic_picker = 0x7f0a0082;
      public static final int ai_points = 0x7f0a0084;
      public static final int ai_top_bar = 0x7f0a0087;
      public static final int born_content = 0x7f0a00aa;
      public static final int bottom_interval_v = 0x7f0a00ae;
      public static final int c_crop_view = 0x7f0a00c8;
      public static final int card_data = 0x7f0a00e1;
      public static final int cb_img_video_edit = 0x7f0a00f8;
      public static final int cb_select = 0x7f0a0101;
      public static final int click_view = 0x7f0a011a;
      public static final int container = 0x7f0a012b;
      public static final int container_bottom = 0x7f0a012d;
      public static final int container_bottom_tools = 0x7f0a012e;
      public static final int container_failed = 0x7f0a0133;
      public static final int container_fast_progress = 0x7f0a0134;
      public static final int container_func = 0x7f0a0136;
      public static final int container_inline = 0x7f0a013a;
      public static final int container_making = 0x7f0a013e;
      public static final int container_success = 0x7f0a0142;
      public static final int container_top_bar = 0x7f0a0144;
      public static final int container_upload = 0x7f0a0146;
      /**
       * These four happen to run 0x7f0a0152 to 0x7f0a0155 in a row. Nothing in this class keeps them
       * adjacent, so index them by name rather than by arithmetic on the value.
       */
      public static final int correct_img_1 = 0x7f0a0152;
      public static final int correct_img_2 = 0x7f0a0153;
      public static final int correct_img_3 = 0x7f0a0154;
      public static final int correct_img_4 = 0x7f0a0155;
      public static final int cover_cv = 0x7f0a0158;
      public static final int crop_frame = 0x7f0a015b;
      public static final int dance_material_rv = 0x7f0a016e;
      public static final int dis_frg_cv = 0x7f0a0183;
      public static final int error_img_1 = 0x7f0a01bc;
      public static final int frame_container = 0x7f0a0215;
      public static final int frame_data = 0x7f0a0216;
      public static final int group_picture = 0x7f0a0234;
      public static final int img_back = 0x7f0a025f;
      public static final int img_crop_guide = 0x7f0a0270;
      public static final int img_fail = 0x7f0a027f;
      public static final int img_fast_state = 0x7f0a0281;
      public static final int img_frame = 0x7f0a0286;
      public static final int img_func_frame = 0x7f0a0289;
      public static final int img_normal_pic = 0x7f0a02b2;
      public static final int img_page_close = 0x7f0a02b5;
      public static final int img_pic_close = 0x7f0a02b9;
      public static final int img_picker_pic = 0x7f0a02ba;
      public static final int img_picture = 0x7f0a02bb;
      public static final int img_play_audio_btn = 0x7f0a02be;
      public static final int img_pop_close = 0x7f0a02c5;
      public static final int img_replay_sc = 0x7f0a02cf;
      public static final int img_select = 0x7f0a02d3;
      public static final int img_select_state = 0x7f0a02d5;
      public static final int img_sure_1 = 0x7f0a02e3;
      public static final int img_tool_more = 0x7f0a02ea;
      public static final int img_video_play = 0x7f0a02fa;
      public static final int img_video_resume = 0x7f0a02fb;
      public static final int linear_add_picture = 0x7f0a032c;
      public static final int linear_empty_state = 0x7f0a033c;
      public static final int linear_save = 0x7f0a0348;
      public static final int linear_share = 0x7f0a034c;
      public static final int llc_hint_words = 0x7f0a0364;
      public static final int lottie_failed = 0x7f0a036d;
      public static final int lottie_remind_anim = 0x7f0a0370;
      public static final int nest_scroll_view = 0x7f0a03c4;
      public static final int photo_view = 0x7f0a0404;
      public static final int pic_dance_history = 0x7f0a0405;
      public static final int pic_dance_history_rv = 0x7f0a0406;
      public static final int progress_video_bar = 0x7f0a041e;
      public static final int recycler_template_list = 0x7f0a043f;
      public static final int recycler_template_tab = 0x7f0a0440;
      public static final int recycler_view_same = 0x7f0a0451;
      public static final int rl_layout = 0x7f0a0470;
      public static final int rv_fail_demo = 0x7f0a0482;
      public static final int rv_video = 0x7f0a0490;
      public static final int sel_main_v = 0x7f0a04b0;
      public static final int sel_not_hint = 0x7f0a04b1;
      /**
       * Being compile-time constants, these fields can serve as switch case labels. Every value in
       * this class must stay distinct for such a switch to compile.
       */
      public static final int tv_click_born = 0x7f0a05a4;
      public static final int tv_click_check = 0x7f0a05a5;
      public static final int tv_correct_restore = 0x7f0a05af;
      public static final int tv_failed = 0x7f0a05cd;
      public static final int tv_how_to_choice = 0x7f0a05f1;
      public static final int tv_illegal_remind = 0x7f0a05f6;
      public static final int tv_inline = 0x7f0a05f9;
      public static final int tv_kinds_of_name = 0x7f0a05fd;
      public static final int tv_making = 0x7f0a0610;
      public static final int tv_mode_name = 0x7f0a0615;
      public static final int tv_more = 0x7f0a0617;
      public static final int tv_name = 0x7f0a061d;
      public static final int tv_page_title = 0x7f0a0627;
      public static final int tv_qsz = 0x7f0a065b;
      public static final int tv_remind = 0x7f0a0661;
      public static final int tv_remind_msg = 0x7f0a0665;
      public static final int tv_restore_msg = 0x7f0a0669;
      public static final int tv_restore_remind = 0x7f0a066a;
      public static final int tv_retry = 0x7f0a066c;
      public static final int tv_sel_words = 0x7f0a0676;
      public static final int tv_stwzl = 0x7f0a0689;
      public static final int tv_title = 0x7f0a0699;
      public static final int tv_upload_btn = 0x7f0a06a1;
      public static final int tv_upload_pic = 0x7f0a06a2;
      public static final int tv_upload_tag = 0x7f0a06a3;
      public static final int tv_video_date_time = 0x7f0a06aa;
      public static final int tv_video_name = 0x7f0a06ac;
      public static final int tv_video_progress = 0x7f0a06ae;
      public static final int tv_video_title = 0x7f0a06af;
      public static final int tv_zmzl = 0x7f0a06bf;
      public static final int tv_zsjt = 0x7f0a06c1;
      public static final int video_cover = 0x7f0a06da;
      public static final int video_play = 0x7f0a06de;
      public static final int video_view = 0x7f0a06e0;
      public static final int video_view_func = 0x7f0a06e1;
      public static final int view_bottom_bg = 0x7f0a06e7;
      public static final int view_check_area = 0x7f0a06eb;
      public static final int view_click = 0x7f0a06ed;
      public static final int view_click_check = 0x7f0a06ef;
      public static final int view_click_upload = 0x7f0a06f2;
      public static final int view_cover_bg = 0x7f0a06f3;
      public static final int view_disable_click = 0x7f0a06f5;
      public static final int view_line = 0x7f0a0700;
      public static final int view_mask = 0x7f0a0702;
      public static final int view_pop_bg = 0x7f0a0709;
      public static final int view_status_bar = 0x7f0a0710;
      public static final int view_top_bar = 0x7f0a0711;
      public static final int view_top_bg = 0x7f0a0712;

      /**
       * The class only holds constants, and the private constructor keeps it from being instantiated.
       */
      private id() {}
    }

    /**
     * Layout IDs use the 0x7f0d prefix. Callers hold copied values, so renumbering an entry without
     * rebuilding them leaves them pointing at the old ID.
     */
    public static final class layout {
      public static final int activity_ai_pic_dance = 0x7f0d002d;
      public static final int activity_ai_pic_dance_make = 0x7f0d002e;
      public static final int activity_ai_pic_dance_more_template = 0x7f0d002f;
      public static final int activity_ai_pic_dance_pic_restore = 0x7f0d0030;
      public static final int activity_ai_pic_dance_play = 0x7f0d0031;
      public static final int activity_ai_pic_dance_upload = 0x7f0d0032;
      public static final int activity_ai_pic_dance_upload_inspiration = 0x7f0d0033;
      public static final int fragment_ai_pic_dance = 0x7f0d0095;
      public static final int fragment_ai_pic_dance_history = 0x7f0d0096;
      public static final int fragment_ai_pic_dance_upload = 0x7f0d0097;
      public static final int item_ai_pic_dance_horizontal = 0x7f0d00b6;
      public static final int item_ai_pic_dance_item = 0x7f0d00b7;
      public static final int item_ai_pic_dance_mk_same = 0x7f0d00b8;
      public static final int item_ai_pic_dance_style = 0x7f0d00b9;
      public static final int item_ai_pic_dance_top_tab = 0x7f0d00ba;
      public static final int item_dance_material_layout = 0x7f0d00c4;
      public static final int item_pic_dance_record = 0x7f0d00dc;
      public static final int item_upload_img_fail_demo = 0x7f0d00ed;
      public static final int layout_ai_pic_dance_pic_picker = 0x7f0d010b;
      public static final int pop_choice_pic_guide = 0x7f0d0178;
      public static final int pop_pic_dance_making_remind = 0x7f0d019b;

      /**
       * This is a holder for constants only, so it is never instantiated.
       */
      private layout() {}
    }

    /**
     * Mipmap IDs share the 0x7f10 prefix. They are distinct from drawable IDs even where the names
     * look alike.
     */
    public static final class mipmap {
      public static final int ai_pic_dance_cover = 0x7f100009;
      public static final int dance_fail2 = 0x7f10002d;
      public static final int dance_standardization = 0x7f100033;
      public static final int fail_1 = 0x7f100042;
      public static final int fail_2 = 0x7f100043;
      public static final int fail_3 = 0x7f100044;
      public static final int fail_4 = 0x7f100045;
      public static final int func_test_explore_frame = 0x7f100052;
      public static final int individual_enter_small = 0x7f1000f1;
      public static final int login_s = 0x7f1000ff;
      public static final int movin_replay_sc = 0x7f100110;
      public static final int pay_audio = 0x7f100127;
      public static final int pay_audio_close = 0x7f100128;
      public static final int sel_pic_u = 0x7f10014f;
      public static final int sure_1 = 0x7f100166;

      private mipmap() {}
    }

    /**
     * String IDs use the 0x7f12 prefix. The text itself, including any format arguments, is not held
     * here.
     */
    public static final class string {
      public static final int format_ai_pic_dance_making_num_min = 0x7f12008f;
      public static final int format_ai_pic_dance_queue_num_min = 0x7f120090;
      public static final int format_current_char_total_video_duration = 0x7f120096;
      public static final int hello_blank_fragment = 0x7f1200c3;
      public static final int string_born_failed = 0x7f120164;
      public static final int string_born_violation_failed = 0x7f12016a;

      private string() {}
    }

    private R() {
    }
}
