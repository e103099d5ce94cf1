package com.fentedex.libimg2img;

/**
 * Mipmap resource ids; each value must match the packaged resource table.
 */
public final class R$mipmap {
  public static final int home_send_light = 2131755149;

  public static final int image_corruption = 2131755189;

  private R$mipmap() {}
}
