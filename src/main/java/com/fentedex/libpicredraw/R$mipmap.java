package com.fentedex.libpicredraw;

/**
 * Wrapper class for a list of supported runtime resources.
 */
public final class R$mipmap {
  private R$mipmap() {}

  /**
   * These are constants only and must match the packaged mipmap IDs.
   */
  public static final int ai_pic_redraw_fun = 0x7f10000a;
  public static final int close_white_new = 0x7f100029;
  public static final int points_imgs = 0x7f100139;
  public static final int seleted_n = 0x7f100155;
  public static final int seleted_sle_new = 0x7f100157;
}
