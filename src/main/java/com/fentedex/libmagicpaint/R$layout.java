package com.fentedex.libmagicpaint;

/**
 * Layout resource ids. Each value must match the packaged resource table.
 */
public final class R$layout {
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
  private R$layout() {
  }
}
