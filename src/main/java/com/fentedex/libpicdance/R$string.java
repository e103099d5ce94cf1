package com.fentedex.libpicdance;

/**
 * String IDs use the 0x7f12 prefix. The text itself, including any format arguments, is not held
 * here.
 */
public final class R$string {
  public static final int format_ai_pic_dance_making_num_min = 0x7f12008f;
  public static final int format_ai_pic_dance_queue_num_min = 0x7f120090;
  public static final int format_current_char_total_video_duration = 0x7f120096;
  public static final int hello_blank_fragment = 0x7f1200c3;
  public static final int string_born_failed = 0x7f120164;
  public static final int string_born_violation_failed = 0x7f12016a;

  private R$string() {}
}
