package com.fentedex.libmagicpaint;

public final class R {
    /**
     * Color resource ids for this module. Each value must match the packaged resource table and is an
     * id, not a color.
     */
    public static final class color {
      public static final int color_111111 = 2131099701;

      public static final int color_1C1C1C = 2131099715;

      public static final int color_202022 = 2131099721;

      public static final int color_22262B = 2131099725;

      public static final int color_2A2A2A = 2131099736;

      public static final int color_2F363E = 2131099749;

      public static final int color_3A3A3A = 2131099767;

      public static final int color_535353 = 2131099797;

      public static final int color_6CC3C5 = 2131099820;

      public static final int color_8CF0F2 = 2131099871;

      public static final int color_94C3FA = 2131099880;

      public static final int color_95C5F7 = 2131099882;

      public static final int color_A02517 = 2131099890;

      public static final int color_BDBDBD = 2131099918;

      public static final int color_CCCCCC = 2131099936;

      /**
       * Holds constants only and is never instantiated.
       */
      private color() {
      }
    }

    /**
     * Drawable resource ids. Values must match the packaged resources.
     */
    public static final class drawable {
      public static final int shape_corner_solid_stroke_16dp = 2131231230;

      public static final int shape_corner_stroke_black_10dp = 2131231247;

      public static final int shape_corner_stroke_blue_12dp = 2131231250;

      private drawable() {
      }
        public static final int ai_pic_filter_default = 2131231382;
        public static final int shape_picture_empty_bg = 2131231397;
        public static final int shape_picture_ready_bg = 2131231398;
    }

    /**
     * View ids used by this module's layouts. Values need not follow name order, but each must be
     * unique.
     */
    public static final class id {
      public static final int ai_load = 2131361909;

      public static final int ai_magic_paint_control = 2131361910;

      public static final int ai_magic_paint_data_view = 2131361911;

      public static final int ai_mp_char_control_view = 2131361915;

      public static final int ai_mp_pic_upload = 2131361917;

      public static final int ai_points = 2131361924;

      public static final int card_data = 2131362017;

      public static final int cb_edit = 2131362033;

      public static final int container_control = 2131362095;

      public static final int container_data = 2131362096;

      public static final int container_delete = 2131362097;

      public static final int container_top_bar = 2131362116;

      public static final int frame_container = 2131362325;

      public static final int frame_img_container = 2131362327;

      /**
       * AiNorteMexActivity places its fragment in this container, and createContentView throws if it
       * is absent.
       */
      public static final int frame_layout = 2131362328;

      public static final int group_edit = 2131362348;

      public static final int group_failed = 2131362349;

      public static final int group_in_line_or_making = 2131362352;

      public static final int group_invalid = 2131362353;

      public static final int group_selected_state = 2131362357;

      public static final int group_uploaded = 2131362361;

      public static final int img_add = 2131362384;

      public static final int img_avatar = 2131362398;

      public static final int img_char_avatar = 2131362406;

      public static final int img_comparison = 2131362413;

      public static final int img_data_frame = 2131362417;

      public static final int img_example = 2131362427;

      public static final int img_example_pic = 2131362428;

      public static final int img_failed = 2131362432;

      public static final int img_figure = 2131362435;

      public static final int img_func = 2131362440;

      /**
       * Required by AiNorteMexActivity.createContentView and wired to the history click.
       */
      public static final int img_history = 2131362450;

      public static final int img_history_frame = 2131362451;

      public static final int img_invalid = 2131362456;

      public static final int img_model = 2131362474;

      public static final int img_normal_pic = 2131362482;

      /**
       * Required by AiNorteMexActivity.createContentView and wired to finish the activity.
       */
      public static final int img_page_close = 2131362485;

      public static final int img_picture = 2131362491;

      public static final int img_picture_delete = 2131362492;

      public static final int img_selected_tag = 2131362518;

      public static final int img_tag = 2131362534;

      public static final int img_tool_more = 2131362538;

      public static final int img_uploaded_picture = 2131362547;

      public static final int include_empty = 2131362565;

      public static final int linear_empty_state = 2131362620;

      public static final int linear_upload_pic = 2131362639;

      public static final int recycler_ai_character = 2131362870;

      public static final int recycler_correct_example = 2131362871;

      public static final int recycler_data_view = 2131362872;

      public static final int recycler_func_view = 2131362874;

      public static final int recycler_view_figure = 2131362887;

      public static final int recycler_view_history = 2131362890;

      public static final int recycler_view_mp_model = 2131362892;

      public static final int recycler_wrong_example = 2131362900;

      public static final int tab_layout_first_level = 2131363078;

      public static final int tab_layout_second_level = 2131363079;

      public static final int tv_add = 2131363188;

      public static final int tv_born_tag = 2131363214;

      public static final int tv_cancel_edit = 2131363219;

      public static final int tv_character_title = 2131363221;

      public static final int tv_correct_tag = 2131363249;

      public static final int tv_create_character = 2131363254;

      public static final int tv_data_more = 2131363257;

      public static final int tv_data_title = 2131363258;

      public static final int tv_date = 2131363259;

      public static final int tv_edit = 2131363270;

      public static final int tv_example_point = 2131363273;

      public static final int tv_failed = 2131363277;

      public static final int tv_first_step = 2131363283;

      public static final int tv_func_go = 2131363292;

      public static final int tv_func_name = 2131363294;

      public static final int tv_illegal_remind = 2131363318;

      public static final int tv_in_line_or_making = 2131363320;

      public static final int tv_invalid = 2131363324;

      public static final int tv_model_name = 2131363350;

      public static final int tv_page_title = 2131363367;

      public static final int tv_pic_save = 2131363382;

      public static final int tv_pic_share = 2131363383;

      public static final int tv_pic_title = 2131363384;

      public static final int tv_remind = 2131363425;

      public static final int tv_retry = 2131363436;

      public static final int tv_second_step = 2131363445;

      public static final int tv_select_figure = 2131363448;

      public static final int tv_tab_name = 2131363471;

      public static final int tv_title = 2131363481;

      public static final int tv_tool_delete = 2131363485;

      public static final int tv_tool_report = 2131363486;

      public static final int tv_wrong_tag = 2131363515;

      public static final int view_bottom_bg = 2131363559;

      public static final int view_character = 2131363560;

      public static final int view_check_area = 2131363563;

      public static final int view_click_born = 2131363566;

      public static final int view_create_character = 2131363572;

      public static final int view_disable_click = 2131363573;

      public static final int view_disabled_click = 2131363574;

      public static final int view_edit_check = 2131363576;

      public static final int view_item_bg = 2131363582;

      public static final int view_manage_character = 2131363585;

      /**
       * This and view_select_stroke sit out of numeric order. Lookups go by value, so order here has
       * no effect.
       */
      public static final int view_selected_tag = 2131363597;

      public static final int view_select_stroke = 2131363596;

      /**
       * Required by AiNorteMexActivity.createContentView, although the activity attaches no behavior
       * to it.
       */
      public static final int view_top_bar = 2131363601;

      /**
       * Holds constants only and is never instantiated.
       */
      private id() {
      }
        public static final int img_filter_check = 2131363679;
        public static final int img_filter_logo = 2131363680;
        public static final int tv_filter_name = 2131363772;
    }

    /**
     * Layout resource ids. Each value must match the packaged resource table.
     */
    public static final class layout {
      public static final int activity_ai_character_manage = 2131558429;

      /**
       * Inflated by AiNorteMexActivity. It must contain frame_layout, img_history, img_page_close
       * and view_top_bar, or content creation throws.
       */
      public static final int activity_ai_magic_paint = 2131558436;

      public static final int activity_ai_magic_paint_create_character = 2131558437;

      public static final int activity_ai_mp_commend_model = 2131558438;

      public static final int activity_ai_mp_create = 2131558439;

      public static final int activity_ai_mp_picture_detail = 2131558441;

      public static final int fragment_ai_magic_paint = 2131558543;

      public static final int fragment_ai_mp_history = 2131558545;

      public static final int fragment_ai_mp_model_data = 2131558546;

      public static final int item_ai_mp_add_character_layout = 2131558577;

      public static final int item_ai_mp_character_layout = 2131558578;

      public static final int item_ai_mp_figure_layout = 2131558579;

      public static final int item_example_layout = 2131558598;

      public static final int item_magic_paint_data_layout = 2131558610;

      public static final int item_magic_paint_func_layout = 2131558611;

      public static final int item_magic_paint_history_layout = 2131558612;

      public static final int item_mp_model_layout = 2131558613;

      public static final int layout_ai_magic_paint_create_char_control_view = 2131558658;

      public static final int layout_ai_magic_paint_recycler_view = 2131558659;

      public static final int layout_ai_magic_paint_select_model_control_view = 2131558660;

      public static final int layout_ai_mp_character_control_view = 2131558662;

      public static final int layout_ai_mp_picture_upload = 2131558664;

      public static final int layout_commend_model_tab_first_level = 2131558674;

      public static final int layout_commend_model_tab_second_level = 2131558675;

      public static final int pop_detail_tools_more = 2131558788;

      /**
       * Holds constants only and is never instantiated.
       */
      private layout() {
      }
        public static final int item_camera_filter_layout = 2131558882;
    }

    /**
     * Mipmap resource ids. Values must match the packaged resources and are ids, not image data.
     */
    public static final class mipmap {
      public static final int cj_ai_xx_big = 2131755048;

      public static final int correct_img = 2131755051;

      public static final int error_img = 2131755073;

      public static final int img_example_right_1 = 2131755210;

      public static final int img_example_right_2 = 2131755211;

      public static final int img_example_right_3 = 2131755212;

      public static final int img_example_right_4 = 2131755213;

      public static final int img_example_wrong_1 = 2131755214;

      public static final int img_example_wrong_2 = 2131755215;

      public static final int img_example_wrong_3 = 2131755216;

      public static final int img_example_wrong_4 = 2131755217;

      public static final int img_fail = 2131755221;

      public static final int step_bg = 2131755362;

      /**
       * Holds constants only and is never instantiated.
       */
      private mipmap() {
      }
    }

    /**
     * String resource ids. Text is resolved through a Context, because the int itself is not the
     * string.
     */
    public static final class string {
      public static final int format_ai_inline_num_min = 2131886220;

      public static final int format_ai_making_num_min = 2131886221;

      public static final int hello_blank_fragment = 2131886275;

      public static final int string_add_picture = 2131886417;

      public static final int string_ai_character = 2131886420;

      public static final int string_born_failed = 2131886436;

      public static final int string_born_illegal = 2131886437;

      public static final int string_born_now = 2131886439;

      public static final int string_cancel = 2131886443;

      public static final int string_correct_example = 2131886456;

      public static final int string_correct_use_character = 2131886458;

      public static final int string_create_ai_character = 2131886459;

      public static final int string_create_my_ai_character = 2131886460;

      public static final int string_create_now = 2131886461;

      public static final int string_current_use_character = 2131886462;

      public static final int string_current_use_figure = 2131886463;

      public static final int string_first_step = 2131886478;

      public static final int string_go_change = 2131886482;

      public static final int string_go_creating = 2131886483;

      public static final int string_go_creating_ai_character = 2131886484;

      public static final int string_image_invalid = 2131886508;

      public static final int string_magic_paint = 2131886513;

      public static final int string_manage = 2131886522;

      public static final int string_more = 2131886582;

      public static final int string_second_step = 2131886609;

      public static final int string_select_figure = 2131886610;

      public static final int string_select_ur_favorite_model = 2131886612;

      public static final int string_wrong_example = 2131886655;

      /**
       * Holds constants only and is never instantiated.
       */
      private string() {
      }
    }

    private R() {
    }
}
