package com.fentedex.libpicdance;

/**
 * Layout IDs use the 0x7f0d prefix. Callers hold copied values, so renumbering an entry without
 * rebuilding them leaves them pointing at the old ID.
 */
public final class R$layout {
  public static final int activity_ai_pic_dance = 0x7f0d002d;
  public static final int activity_ai_pic_dance_make = 0x7f0d002e;
  public static final int activity_ai_pic_dance_more_template = 0x7f0d002f;
  public static final int activity_ai_pic_dance_pic_restore = 0x7f0d0030;
  public static final int activity_ai_pic_dance_play = 0x7f0d0031;
  public static final int activity_ai_pic_dance_upload = 0x7f0d0032;
  public static final int activity_ai_pic_dance_upload_inspiration = 0x7f0d0033;
  public static final int fragment_ai_pic_dance = 0x7f0d0095;
  public static final int fragment_ai_pic_dance_history = 0x7f0d0096;
  public static final int fragment_ai_pic_dance_upload = 0x7f0d0097;
  public static final int item_ai_pic_dance_horizontal = 0x7f0d00b6;
  public static final int item_ai_pic_dance_item = 0x7f0d00b7;
  public static final int item_ai_pic_dance_mk_same = 0x7f0d00b8;
  public static final int item_ai_pic_dance_style = 0x7f0d00b9;
  public static final int item_ai_pic_dance_top_tab = 0x7f0d00ba;
  public static final int item_dance_material_layout = 0x7f0d00c4;
  public static final int item_pic_dance_record = 0x7f0d00dc;
  public static final int item_upload_img_fail_demo = 0x7f0d00ed;
  public static final int layout_ai_pic_dance_pic_picker = 0x7f0d010b;
  public static final int pop_choice_pic_guide = 0x7f0d0178;
  public static final int pop_pic_dance_making_remind = 0x7f0d019b;

  /**
   * This is a holder for constants only, so it is never instantiated.
   */
  private R$layout() {}
}
