package com.fentedex.libpicredraw;

/**
 * Wrapper class for a list of supported runtime resources.
 */
public final class R$layout {
  private R$layout() {}

  /**
   * MellaZoRedrawActivity casts this layout's root to ConstraintLayout, so the root element must
   * stay a ConstraintLayout.
   */
  public static final int activity_ai_pic_redraw = 0x7f0d0038;
  public static final int activity_pic_redraw_result = 0x7f0d004e;
  public static final int fragment_ai_pic_redraw = 0x7f0d009a;
  public static final int fragment_ai_pic_redraw_history = 0x7f0d009b;
  public static final int item_ai_pic_redraw_history = 0x7f0d00bc;
  public static final int item_redraw_style = 0x7f0d00e3;
  public static final int local_redraw_photo_big_show = 0x7f0d0122;
  public static final int pop_detail_tools_more = 0x7f0d0184;
  public static final int pop_pic_redraw_making_remind = 0x7f0d019c;
}
