package com.fentedex.libimg2img;

/**
 * Layout resource ids; each value must match the packaged resource table.
 */
public final class R$layout {
  public static final int activity_ai_img_draw_detail = 2131558432;

  public static final int activity_ai_mp_img_draw = 2131558440;

  public static final int item_draw_img_history_layout = 2131558597;

  public static final int pop_picture_detail = 2131558813;

  private R$layout() {}
}
