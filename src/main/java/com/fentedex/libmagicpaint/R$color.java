package com.fentedex.libmagicpaint;

/**
 * Color resource ids for this module. Each value must match the packaged resource table and is an
 * id, not a color.
 */
public final class R$color {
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
  private R$color() {
  }
}
