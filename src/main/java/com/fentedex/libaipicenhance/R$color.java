package com.fentedex.libaipicenhance;

/**
 * Colour resource IDs for this module. The values must match the packaged resource table. The
 * private constructor keeps the class from being instantiated.
 */
public final class R$color {
  public static final int color_111111 = 2131099701;

  public static final int color_F6F6F6 = 2131099985;

  private R$color() {
  }
}
