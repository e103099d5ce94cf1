package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AppStateHelpers;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R$attr;

import theme.ThemeAttrUtils;

/**
 * 为表面应用弹高叠加
 *
 * <p>根据表面的弹高计算叠加后的颜色，弹高大于 0 时还会叠加一层强调色。
 */
public final class ElevationOverlayProvider {

  /** 叠加强调色时使用的 alpha 值（约 2% 不透明度）。*/
  public static final int ELEVATION_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

  /** 弹高叠加层的颜色（elevationOverlayColor）。*/
  public final int overlayColor;

  /** 弹高叠加的强调色（elevationOverlayAccentColor），为 0 时不叠加。*/
  public final int accentColor;

  /** 主题的表面颜色（colorSurface），只有此颜色的表面才会应用弹高叠加。*/
  public final int surfaceColor;

  /** 弹高叠加是否启用（elevationOverlayEnabled）。*/
  public final boolean elevationOverlayEnabled;

  /** 设备显示密度。*/
  public final float displayDensity;

  /**
   * 从当前 {@link Context} 的主题属性中获取提供程序所需的颜色和其他信息。
   *
   * @param context 用于获取必要信息的上下文
   */
  public ElevationOverlayProvider(Context context) {
    // Missing theme attributes fall back to disabled overlay and color 0, so an unthemed context
    // leaves every color unchanged.
    boolean enabled = ThemeAttrUtils.resolveBoolean(context, R$attr.elevationOverlayEnabled, /*defaultValue=*/ false);
    int overlay = com.google.android.material.color.MaterialColors.getColor(context, R$attr.elevationOverlayColor, 0);
    int accent = com.google.android.material.color.MaterialColors.getColor(context, R$attr.elevationOverlayAccentColor, 0);
    int surface = com.google.android.material.color.MaterialColors.getColor(context, R$attr.colorSurface, 0);
    // The density converts pixel elevation to dp in calculateOverlayAlpha. A value of 0 or less
    // disables the overlay there.
    float density = context.getResources().getDisplayMetrics().density;
    this.elevationOverlayEnabled = enabled;
    this.overlayColor = overlay;
    this.accentColor = accent;
    this.surfaceColor = surface;
    this.displayDensity = density;
  }

  /**
   * 为 surface 应用弹高叠加
   *
   * @param elevation 表面的弹高（表示 z 轴位置）
   * @param colorSurface 表面的颜色
   * @return 未启用弹高叠加或颜色不是主题表面色时返回 {@code colorSurface}，否则返回叠加后的颜色
   */
  public int applyElevationOverlay(float elevation, int colorSurface) {
    // Only the theme's surface color is overlaid. Any other color, or a disabled overlay, is
    // returned exactly as passed in, alpha included.
    if (!elevationOverlayEnabled || !isThemeSurfaceOverlay(colorSurface)) {
      // No need to apply overlay, just return the color.
      return colorSurface;
    }

    float elevatedSurfaceWeight = calculateOverlayAlpha(elevation);

    // The blend is done on the opaque color. The caller's alpha is put back afterwards in
    // setOverlayAlphaWithElevationAlpha.
    int colorSurfaceWithoutOverlay = ColorUtils.setAlphaComponent(colorSurface, 255);
    int colorWithOverlayWithoutAlpha =
        com.google.android.material.color.MaterialColors.layer(colorSurfaceWithoutOverlay, overlayColor, elevatedSurfaceWeight);

    return setOverlayAlphaWithElevationAlpha(
        elevatedSurfaceWeight, colorSurface, colorWithOverlayWithoutAlpha);
  }

  /**
   * 在叠加颜色上按需叠加强调色，并恢复表面原来的 alpha。
   *
   * <p>仅当弹高叠加强度大于 0 且设置了强调色时，才会叠加强调色。
   *
   * @param elevatedSurfaceWeight 弹高叠加的强度
   * @param colorSurface 表面原来的颜色
   * @param colorWithOverlay 不含 alpha 的叠加颜色
   * @return 带有表面原 alpha 的最终颜色
   */
  private int setOverlayAlphaWithElevationAlpha(
      float elevatedSurfaceWeight, int colorSurface, int colorWithOverlay) {
    // The surface's original alpha is kept, so a translucent surface stays equally translucent
    // after the overlay.
    int alpha = Color.alpha(colorSurface);
    int colorWithOverlayAndAccent =
        elevatedSurfaceWeight > 0 && accentColor != Color.TRANSPARENT
            ? compositeOverlayWithAccentColor(colorWithOverlay)
            : colorWithOverlay;
    return ColorUtils.setAlphaComponent(colorWithOverlayAndAccent, alpha);
  }

  /**
   * 以 {@link #ELEVATION_OVERLAY_ALPHA} 的透明度把强调色叠加到叠加颜色上。
   *
   * @param colorWithOverlay 作为底色的叠加颜色
   * @return 叠加强调色后的颜色
   */
  private int compositeOverlayWithAccentColor(int colorWithOverlay) {
    // ELEVATION_OVERLAY_ALPHA is round(5.1) = 5, and 5/255 is about 2% opacity.
    int accentWithAlpha =
        ColorUtils.setAlphaComponent(accentColor, ELEVATION_OVERLAY_ALPHA);
    return ColorUtils.compositeColors(accentWithAlpha, colorWithOverlay);
  }

  /**
   * 根据弹高计算弹高叠加的强度（0 - 1）。
   *
   * @param elevation surface 弹高
   */
  private float calculateOverlayAlpha(float elevation) {
    // Do not apply overlay when there is no density or no elevation.
    if (displayDensity <= 0 || elevation <= 0) {
      // A weight of 0 also keeps the accent color from being composited.
      return 0f;
    }

    // Calculate the recommended overlay amount, based on the elevation of the surface and the
    // display density of the device.
    float dpElevation = elevation / displayDensity;
    // The curve is logarithmic. With density 2 and elevation 8 px: 4 dp, ln(1 + 4) ≈ 1.609, × 4.5
    // + 2 ≈ 9.24, so the alpha is about 0.092.
    float elevationLevel  = (float) Math.log1p(dpElevation);
    float overlay = (elevationLevel  * 4.5f) + 2f;

    // The recommended overlay is a percentage value between 0 - 100, divide by 100 to have the
    // overlay an alpha value between 0 - 1.
    return Math.min(overlay / 100, 1.0f);
  }

  /**
   * 确定给定颜色（忽略 alpha）是否为主题的表面颜色
   *
   * @param colorSurface 表面的颜色
   */
  private boolean isThemeSurfaceOverlay(int colorSurface) {
    // The alpha is ignored on the argument only. surfaceColor is compared as resolved, so only an
    // opaque theme surface can ever match.
    return ColorUtils.setAlphaComponent(colorSurface, 255) == surfaceColor;
  }
}
