package com.fentedex.libaipicenhance;

/**
 * String resource IDs. The values must match the packaged resources.
 */
public final class R$string {
  public static final int hello_blank_fragment = 2131886275;

  public static final int string_ai_picture_enhance_making_num_min = 2131886424;

  public static final int string_born_failed = 2131886436;

  public static final int string_born_illegal = 2131886437;

  public static final int string_upload_picture_go_born = 2131886639;

  private R$string() {
  }
}
