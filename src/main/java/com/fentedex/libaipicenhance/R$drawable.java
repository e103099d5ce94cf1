package com.fentedex.libaipicenhance;

/**
 * Drawable resource IDs. As with the other resource classes, the values must match the packaged
 * resources.
 */
public final class R$drawable {
  public static final int shape_corner_solid_60_00000_12 = 2131231207;

  public static final int shape_corner_solid_stroke_16dp = 2131231230;

  private R$drawable() {
  }
}
