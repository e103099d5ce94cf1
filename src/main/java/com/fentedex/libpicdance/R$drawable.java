package com.fentedex.libpicdance;

/**
 * Drawable IDs all carry the 0x7f08 prefix, and only the last four hex digits differ between
 * entries.
 */
public final class R$drawable {
  public static final int gradient_00ffffff_to_80_111111 = 0x7f08010b;
  public static final int selector_upload_hint_checked = 0x7f080195;
  public static final int shape_corner_solid_2e2e2e_top_l_r_16dp = 0x7f0801e3;
  public static final int shape_style_tab_n = 0x7f080241;
  public static final int shape_style_tab_s = 0x7f080242;

  private R$drawable() {}
}
