package com.fentedex.libaipicenhance;

/**
 * Layout resource IDs for the screens, fragments, list items and popups of this module. The values
 * must match the packaged resources.
 */
public final class R$layout {
  public static final int activity_ai_pic_enhance = 2131558453;

  public static final int activity_ai_pic_enhance_pic_detail = 2131558454;

  public static final int activity_ai_pic_select_enhance = 2131558457;

  public static final int fragment_ai_pic_enhance = 2131558552;

  public static final int fragment_ai_pic_enhance_history = 2131558553;

  public static final int item_ai_pic_enhance_history_layout = 2131558587;

  public static final int layout_ai_picture_upload = 2131558670;

  public static final int pop_detail_tools_more = 2131558788;

  public static final int pop_video_analysis = 2131558823;

  private R$layout() {
  }
}
