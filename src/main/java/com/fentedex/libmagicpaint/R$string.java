package com.fentedex.libmagicpaint;

/**
 * String resource ids. Text is resolved through a Context, because the int itself is not the
 * string.
 */
public final class R$string {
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
  private R$string() {
  }
}
