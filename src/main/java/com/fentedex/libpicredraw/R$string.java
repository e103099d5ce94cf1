package com.fentedex.libpicredraw;

/**
 * Wrapper class for a list of supported runtime resources.
 */
public final class R$string {
  private R$string() {}

  /**
   * These are constants only and must match the packaged string IDs.
   */
  public static final int format_ai_pic_redraw_making_num_min = 0x7f120091;
  public static final int hello_blank_fragment = 0x7f1200c3;
}
