package com.fentedex.libaipicenhance;

/**
 * Mipmap resource IDs. The values must match the packaged resources.
 */
public final class R$mipmap {
  public static final int close_white_new = 2131755049;

  public static final int img_pic_enhance_effect = 2131755242;

  public static final int img_pic_enhance_normal = 2131755243;

  public static final int movin_replay_big_sc = 2131755278;

  private R$mipmap() {
  }
}
