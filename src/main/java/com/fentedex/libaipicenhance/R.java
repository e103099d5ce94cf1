package com.fentedex.libaipicenhance;

public final class R {
    /**
     * Colour resource IDs for this module. The values must match the packaged resource table. The
     * private constructor keeps the class from being instantiated.
     */
    public static final class color {
      public static final int color_111111 = 2131099701;

      public static final int color_F6F6F6 = 2131099985;

      private color() {
      }
    }

    /**
     * Drawable resource IDs. As with the other resource classes, the values must match the packaged
     * resources.
     */
    public static final class drawable {
      public static final int shape_corner_solid_60_00000_12 = 2131231207;

      public static final int shape_corner_solid_stroke_16dp = 2131231230;

      private drawable() {
      }
    }

    /**
     * View ID constants used with findViewById and ViewFinder. Each value must match the packaged
     * resource table. A mismatch makes lookups return null or the wrong view, and createContentView
     * turns a null into an exception.
     */
    public static final class id {
      public static final int ai_auto_comparison = 2131361891;

      public static final int ai_box_points = 2131361898;

      public static final int ai_load = 2131361909;

      public static final int ai_pic_upload = 2131361923;

      public static final int ai_points_view = 2131361925;

      public static final int card_data = 2131362017;

      public static final int cb_pic_enhance_edit = 2131362045;

      public static final int container_data = 2131362096;

      public static final int container_failed = 2131362099;

      public static final int container_making = 2131362110;

      public static final int container_top_bar = 2131362116;

      public static final int frame_container = 2131362325;

      public static final int frame_img_container = 2131362327;

      public static final int group_default_view = 2131362346;

      public static final int group_uploaded = 2131362361;

      public static final int img_ai_tag = 2131362392;

      public static final int img_comparison = 2131362413;

      public static final int img_failed = 2131362432;

      public static final int img_history = 2131362450;

      public static final int img_more = 2131362475;

      public static final int img_normal_pic = 2131362482;

      public static final int img_page_close = 2131362485;

      public static final int img_picture_delete = 2131362492;

      public static final int img_star_tag = 2131362527;

      public static final int img_uploaded_picture = 2131362547;

      public static final int include_empty = 2131362565;

      public static final int linear_add_picture = 2131362604;

      public static final int linear_bottom_view = 2131362613;

      public static final int linear_save = 2131362632;

      public static final int linear_share = 2131362636;

      public static final int recycler_view_history = 2131362890;

      public static final int tv_analysis = 2131363198;

      public static final int tv_born_tag = 2131363214;

      public static final int tv_click_born = 2131363236;

      public static final int tv_date_time = 2131363260;

      public static final int tv_failed = 2131363277;

      public static final int tv_func_title = 2131363295;

      public static final int tv_illegal_remind = 2131363318;

      public static final int tv_making = 2131363344;

      public static final int tv_page_title = 2131363367;

      public static final int tv_remind = 2131363425;

      public static final int tv_retry = 2131363436;

      public static final int tv_test_enhance = 2131363474;

      public static final int tv_tool_delete = 2131363485;

      public static final int tv_tool_report = 2131363486;

      public static final int tv_upload_tag = 2131363491;

      public static final int view_bottom_bg = 2131363559;

      public static final int view_check_area = 2131363563;

      public static final int view_click = 2131363565;

      public static final int view_click_upload = 2131363570;

      public static final int view_disabled_click = 2131363574;

      public static final int view_holder = 2131363579;

      public static final int view_mask = 2131363586;

      public static final int view_top_bar = 2131363601;

      private id() {
      }
    }

    /**
     * Layout resource IDs for the screens, fragments, list items and popups of this module. The values
     * must match the packaged resources.
     */
    public static final class layout {
      public static final int activity_ai_pic_enhance = 2131558453;

      public static final int activity_ai_pic_enhance_pic_detail = 2131558454;

      public static final int activity_ai_pic_select_enhance = 2131558457;

      public static final int fragment_ai_pic_enhance = 2131558552;

      public static final int fragment_ai_pic_enhance_history = 2131558553;

      public static final int item_ai_pic_enhance_history_layout = 2131558587;

      public static final int layout_ai_picture_upload = 2131558670;

      public static final int pop_detail_tools_more = 2131558788;

      public static final int pop_video_analysis = 2131558823;

      private layout() {
      }
    }

    /**
     * Mipmap resource IDs. The values must match the packaged resources.
     */
    public static final class mipmap {
      public static final int close_white_new = 2131755049;

      public static final int img_pic_enhance_effect = 2131755242;

      public static final int img_pic_enhance_normal = 2131755243;

      public static final int movin_replay_big_sc = 2131755278;

      private mipmap() {
      }
    }

    /**
     * String resource IDs. The values must match the packaged resources.
     */
    public static final class string {
      public static final int hello_blank_fragment = 2131886275;

      public static final int string_ai_picture_enhance_making_num_min = 2131886424;

      public static final int string_born_failed = 2131886436;

      public static final int string_born_illegal = 2131886437;

      public static final int string_upload_picture_go_born = 2131886639;

      private string() {
      }
    }

    private R() {
    }
}
