package com.fentedex.libpicredraw;

/**
 * Wrapper class for a list of supported runtime resources.
 */
public final class R$drawable {
  /**
   * The class only holds constants and cannot be instantiated.
   */
  private R$drawable() {}

  /**
   * These IDs must match the packaged resource table, or lookups fail or return another drawable.
   */
  public static final int create_similarity_seekbar = 0x7f080087;
  public static final int gradient_000000 = 0x7f08010a;
  public static final int gradient_similarity_seekbar_thumb = 0x7f080116;
  public static final int selector_pic_redraw_list_checked = 0x7f08018e;
  public static final int shape_corner_9cd0f9_solid_stroke_16dp = 0x7f0801b7;
  public static final int shape_corner_a02517_solid_bottom_16dp = 0x7f0801b8;
  public static final int shape_corner_gradient_8cf0f2_92c0f6_21dp = 0x7f0801c3;
  public static final int shape_corner_gradient_8cf0f2_a0ccff_25dp = 0x7f0801c4;
  public static final int shape_corner_solid_0a0c13_bottom_12dp = 0x7f0801d4;
  public static final int shape_corner_solid_1111111_top_left_right_16dp = 0x7f0801d6;
  public static final int shape_corner_solid_2b2b2b_16dp = 0x7f0801df;
  public static final int shape_corner_solid_484848_21dp = 0x7f0801e5;
  public static final int shape_corner_solid_8cf0f2_12dp = 0x7f0801ea;
}
