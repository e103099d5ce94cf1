package com.fentedex.libpicredraw;

public final class R {
    /**
     * Wrapper class for a list of supported runtime resources.
     */
    public static final class drawable {
      /**
       * The class only holds constants and cannot be instantiated.
       */
      private drawable() {}

      /**
       * These IDs must match the packaged resource table, or lookups fail or return another drawable.
       */
      public static final int create_similarity_seekbar = 0x7f080087;
      public static final int gradient_000000 = 0x7f08010a;
      public static final int gradient_similarity_seekbar_thumb = 0x7f080116;
      public static final int selector_pic_redraw_list_checked = 0x7f08018e;
      public static final int shape_corner_9cd0f9_solid_stroke_16dp = 0x7f0801b7;
      public static final int shape_corner_a02517_solid_bottom_16dp = 0x7f0801b8;
      public static final int shape_corner_gradient_8cf0f2_92c0f6_21dp = 0x7f0801c3;
      public static final int shape_corner_gradient_8cf0f2_a0ccff_25dp = 0x7f0801c4;
      public static final int shape_corner_solid_0a0c13_bottom_12dp = 0x7f0801d4;
      public static final int shape_corner_solid_1111111_top_left_right_16dp = 0x7f0801d6;
      public static final int shape_corner_solid_2b2b2b_16dp = 0x7f0801df;
      public static final int shape_corner_solid_484848_21dp = 0x7f0801e5;
      public static final int shape_corner_solid_8cf0f2_12dp = 0x7f0801ea;
    }

    /**
     * Wrapper class for a list of supported runtime resources.
     */
    public static final class id {
      /**
       * The class only holds constants and cannot be instantiated.
       */
      private id() {}

      /**
       * These IDs must match the packaged resource table, or findView misses the view or returns
       * another one.
       */
      public static final int ai_load = 0x7f0a0075;
      public static final int bg_cv = 0x7f0a00a7;
      public static final int bottom_btn_bg = 0x7f0a00ac;
      public static final int bottom_interval_v = 0x7f0a00ae;
      public static final int c_bottom_view = 0x7f0a00c4;
      public static final int c_style_v = 0x7f0a00d2;
      public static final int card_data = 0x7f0a00e1;
      public static final int cb_img_video_edit = 0x7f0a00f8;
      public static final int container = 0x7f0a012b;
      public static final int container_failed = 0x7f0a0133;
      public static final int container_making = 0x7f0a013e;
      public static final int container_success = 0x7f0a0142;
      public static final int cv_style = 0x7f0a016a;
      /**
       * frame_container, img_page_close, pic_redraw_history and view_top_bar must all exist in
       * activity_ai_pic_redraw. If any is missing, createContentView throws NullPointerException
       * naming that ID.
       */
      public static final int frame_container = 0x7f0a0215;
      public static final int g_point_view = 0x7f0a0220;
      public static final int g_sel_view = 0x7f0a0221;
      public static final int home_llc = 0x7f0a0243;
      public static final int home_sv = 0x7f0a0244;
      public static final int img_del_upload = 0x7f0a0272;
      public static final int img_failed = 0x7f0a0280;
      public static final int img_fun = 0x7f0a0287;
      public static final int img_local = 0x7f0a02a3;
      public static final int img_normal_pic = 0x7f0a02b2;
      /**
       * The close button finishes MellaZoRedrawActivity when clicked.
       */
      public static final int img_page_close = 0x7f0a02b5;
      public static final int img_points = 0x7f0a02bf;
      public static final int img_pop_close = 0x7f0a02c5;
      public static final int img_show = 0x7f0a02d7;
      public static final int img_style = 0x7f0a02e1;
      public static final int img_upload = 0x7f0a02ee;
      public static final int linear_bottom_view = 0x7f0a0335;
      public static final int linear_empty_state = 0x7f0a033c;
      public static final int linear_make_common = 0x7f0a0342;
      public static final int linear_save = 0x7f0a0348;
      public static final int linear_share = 0x7f0a034c;
      public static final int lottie_remind_anim = 0x7f0a0370;
      /**
       * The history button opens the history page and then finishes MellaZoRedrawActivity.
       */
      public static final int pic_redraw_history = 0x7f0a0407;
      public static final int pic_redraw_more = 0x7f0a0408;
      public static final int redraw_similarity_c = 0x7f0a0455;
      public static final int rv_pic_redraw_history = 0x7f0a0489;
      public static final int rv_style = 0x7f0a048c;
      public static final int seleted_sle = 0x7f0a04c1;
      public static final int show_upload_img_c = 0x7f0a04c9;
      public static final int similarity_bar_c = 0x7f0a04ca;
      public static final int similarity_llc = 0x7f0a04cb;
      public static final int similarity_seekbar = 0x7f0a04cc;
      public static final int similarity_title_c = 0x7f0a04cd;
      public static final int style_c = 0x7f0a04fd;
      public static final int tv_click_check = 0x7f0a05a5;
      public static final int tv_failed = 0x7f0a05cd;
      public static final int tv_make_hint = 0x7f0a060b;
      public static final int tv_making = 0x7f0a0610;
      public static final int tv_points = 0x7f0a0640;
      public static final int tv_qiang = 0x7f0a065a;
      public static final int tv_remind_msg = 0x7f0a0665;
      public static final int tv_retry = 0x7f0a066c;
      public static final int tv_ruo = 0x7f0a0671;
      public static final int tv_safe_hint = 0x7f0a0672;
      public static final int tv_similarity_detail = 0x7f0a067d;
      public static final int tv_similarity_title = 0x7f0a067e;
      public static final int tv_style_name = 0x7f0a068a;
      public static final int tv_style_title = 0x7f0a068b;
      public static final int tv_tool_delete = 0x7f0a069d;
      public static final int tv_tool_report = 0x7f0a069e;
      public static final int tv_upload_btn = 0x7f0a06a1;
      public static final int tv_video_date_time = 0x7f0a06aa;
      public static final int tv_violation = 0x7f0a06b3;
      public static final int upload_bg_c = 0x7f0a06cd;
      public static final int v_sel_bg = 0x7f0a06d7;
      public static final int view_check_area = 0x7f0a06eb;
      public static final int view_pop_bg = 0x7f0a0709;
      /**
       * view_top_bar is only checked for presence by MellaZoRedrawActivity and is not kept in its
       * binding.
       */
      public static final int view_top_bar = 0x7f0a0711;
    }

    /**
     * Wrapper class for a list of supported runtime resources.
     */
    public static final class layout {
      private layout() {}

      /**
       * MellaZoRedrawActivity casts this layout's root to ConstraintLayout, so the root element must
       * stay a ConstraintLayout.
       */
      public static final int activity_ai_pic_redraw = 0x7f0d0038;
      public static final int activity_pic_redraw_result = 0x7f0d004e;
      public static final int fragment_ai_pic_redraw = 0x7f0d009a;
      public static final int fragment_ai_pic_redraw_history = 0x7f0d009b;
      public static final int item_ai_pic_redraw_history = 0x7f0d00bc;
      public static final int item_redraw_style = 0x7f0d00e3;
      public static final int local_redraw_photo_big_show = 0x7f0d0122;
      public static final int pop_detail_tools_more = 0x7f0d0184;
      public static final int pop_pic_redraw_making_remind = 0x7f0d019c;
    }

    /**
     * Wrapper class for a list of supported runtime resources.
     */
    public static final class mipmap {
      private mipmap() {}

      /**
       * These are constants only and must match the packaged mipmap IDs.
       */
      public static final int ai_pic_redraw_fun = 0x7f10000a;
      public static final int close_white_new = 0x7f100029;
      public static final int points_imgs = 0x7f100139;
      public static final int seleted_n = 0x7f100155;
      public static final int seleted_sle_new = 0x7f100157;
    }

    /**
     * Wrapper class for a list of supported runtime resources.
     */
    public static final class string {
      private string() {}

      /**
       * These are constants only and must match the packaged string IDs.
       */
      public static final int format_ai_pic_redraw_making_num_min = 0x7f120091;
      public static final int hello_blank_fragment = 0x7f1200c3;
    }

    private R() {
    }
}
