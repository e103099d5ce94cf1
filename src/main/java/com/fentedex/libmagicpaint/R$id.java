package com.fentedex.libmagicpaint;

/**
 * View ids used by this module's layouts. Values need not follow name order, but each must be
 * unique.
 */
public final class R$id {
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
  private R$id() {
  }
}
