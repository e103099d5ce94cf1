package com.fentedex.libmagicpaint;

/**
 * Mipmap resource ids. Values must match the packaged resources and are ids, not image data.
 */
public final class R$mipmap {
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
  private R$mipmap() {
  }
}
