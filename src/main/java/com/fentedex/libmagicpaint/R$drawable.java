package com.fentedex.libmagicpaint;

/**
 * Drawable resource ids. Values must match the packaged resources.
 */
public final class R$drawable {
  public static final int shape_corner_solid_stroke_16dp = 2131231230;

  public static final int shape_corner_stroke_black_10dp = 2131231247;

  public static final int shape_corner_stroke_blue_12dp = 2131231250;

  private R$drawable() {
  }
}
