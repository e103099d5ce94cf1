package com.fentedex.libpicdance;

/**
 * Each value is an Android resource ID, with the 0x7f06 prefix shared by every color entry in this
 * class.
 */
public final class R$color {
  public static final int color_292929 = 0x7f060057;
  public static final int color_333333 = 0x7f06006b;
  public static final int color_7460FF = 0x7f0600c4;
  public static final int color_7782FF = 0x7f0600ca;
  public static final int color_80_111111 = 0x7f0600d6;
  public static final int color_C4C4C4 = 0x7f060119;
  public static final int color_F6F6F6 = 0x7f060151;

  private R$color() {}
}
