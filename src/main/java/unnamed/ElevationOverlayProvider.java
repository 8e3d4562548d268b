package unnamed;

import android.content.Context;
import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

/** A class that determines when to apply the elevation overlay to surfaces based on theming. */
public class ElevationOverlayProvider {

  /**
   * 255 × 0.02 = 5.1, which rounds to an accent alpha of 5 out of 255.
   */
  private static final int OVERLAY_ACCENT_ALPHA = (int) Math.round(255 * 0.02);

  private final boolean enabled;
  private final int overlayColor;
  private final int accentColor;
  private final int surfaceColor;
  private final float density;

  /**
   * Reads the elevation overlay enabled flag, the overlay color, the overlay accent color and the
   * surface color from the theme to determine the color of the overlay for surfaces based on
   * their elevation.
   *
   * @param context Context used to retrieve the theme attributes.
   */
  public ElevationOverlayProvider(Context context) {
    // Theme lookups default to false and 0, so a theme without these attributes gives a disabled
    // provider with transparent colors.
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        ColorUtils2.getThemeColor(context, R.attr.elevationOverlayColor, 0),
        ColorUtils2.getThemeColor(context, R.attr.elevationOverlayAccentColor, 0),
        ColorUtils2.getThemeColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlayProvider(
      boolean enabled, int overlayColor, int accentColor, int surfaceColor, float density) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  /**
   * Returns the color with the elevation overlay applied if the overlay is enabled and the opaque
   * color matches the surface color; otherwise returns the color unchanged.
   *
   * @param backgroundColor The color to potentially apply the overlay to.
   */
  public int overlayIfNeeded(int backgroundColor, float elevation) {
    return enabled && matchesSurfaceColor(backgroundColor)
        ? compositeOverlay(backgroundColor, elevation)
        : backgroundColor;
  }

  /**
   * Returns the surface color with the elevation overlay applied if the overlay is enabled.
   */
  public int overlayOnSurface(float elevation) {
    return overlayIfNeeded(surfaceColor, elevation);
  }

  /**
   * Composites the given color with a surface overlay at the given {@code elevation} dp. Note: This
   * DOES NOT do any checks for whether the overlay should be applied.
   */
  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // Blending runs on an opaque copy, and the input's own alpha is put back at the end, so a
    // translucent background stays as translucent.
    backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 0xFF);
    int compositeColor = ColorUtils2.blendColors(backgroundColor, overlayColor, overlayAlphaFraction);
    // The accent layer is added only when some overlay is applied and an accent color is set.
    if (overlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
      compositeColor =
          ColorUtils2.compositeColors(compositeColor, ColorUtils.setAlphaComponent(accentColor, OVERLAY_ACCENT_ALPHA));
    }
    return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
  }

  /** Returns whether the given backgroundColor matches the app theme's surface color. */
  private boolean matchesSurfaceColor(int backgroundColor) {
    // Alpha is ignored for the background but not for surfaceColor, so a translucent theme surface
    // never matches.
    return ColorUtils.setAlphaComponent(backgroundColor, 0xFF) == surfaceColor;
  }

  /**
   * Calculates an alpha fraction for the translucent overlay color with given {@code elevation} in
   * order to emulate elevation shown by a light source in the opaque overlay.
   */
  public float calculateOverlayAlpha(float elevation) {
    // A zero or negative density or elevation gives no overlay, and density is never used as a
    // zero divisor.
    if (density <= 0 || elevation <= 0) {
      return 0;
    }

    // Elevation is divided by density first. Example: density 2 and elevation 16 give 4.5 × ln(9)
    // + 2 ≈ 11.9, so the fraction is about 0.119.
    float overlayTransparencyFraction = 4.5f * (float) Math.log1p(elevation / density) + 2;
    overlayTransparencyFraction = overlayTransparencyFraction / 100f;
    // Capped at 1 so the result is always a valid blend fraction.
    return Math.min(overlayTransparencyFraction, 1f);
  }

  /** Returns {@code true} if the elevation overlay should be drawn; otherwise {@code false}. */
  public boolean isEnabled() {
    return enabled;
  }
}
