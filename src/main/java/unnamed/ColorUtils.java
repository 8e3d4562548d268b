package unnamed;

import android.graphics.Color;

final class ColorUtils {
  /**
   * White point scaled so that Y is 100, matching linearize's 0–100 output.
   */
  static final float[] whitePoint = new float[]{95.047f, 100.0f, 108.883f};
  // sRGB to XYZ conversion matrix
  static final float[][] rgbToXyz =
          new float[][]{
                  {0.41233894f, 0.35762063f, 0.18051042f},
                  {0.2126f, 0.7152f, 0.0722f},
                  {0.01932141f, 0.11916382f, 0.9503448f}
          };

  static final float[][] rgbToLms =
          new float[][]{
                  {0.401288f, 0.650173f, -0.051461f},
                  {-0.250268f, 1.204414f, 0.045854f},
                  {-0.002079f, 0.048952f, 0.953127f}
          };

  static final float[][] lmsToRgb =
          new float[][]{
                  {1.8620678f, -1.0112547f, 0.14918678f},
                  {0.38752654f, 0.62144744f, -0.00897398f},
                  {-0.0158415f, -0.03412294f, 1.0499644f}
          };

  /**
   * Returns the L* value of a color
   */
  static float colorToLstar(int color) {
    float adjustedY = colorToY(color);
    return yToLstar(adjustedY);
  }

  /**
   * Converts a L* value to an ARGB representation
   *
   * @param lstar L* in L*a*b*
   * @return ARGB representation of grayscale color with lightness matching L*
   */
  static int labToColor(float lstar) {
    // L* is clamped: below 1 gives opaque black, above 99 gives opaque white.
    if (lstar < 1.f) {
      // If L* is very low, return pure black.
      return 0xff000000;
    } else if (lstar > 99.f) {
      return 0xffffffff;
    }

    float fY = (lstar + 16.0f) / 116.0f;
    // The break at L* 8 matches the break at Y 0.008856452, since 903.2963 * 0.008856452 ≈ 8.
    float y = (lstar > 8.f) ? fY * fY * fY : lstar / 903.2963f;
    float fZX = fY * fY * fY;

    boolean isZxProcessed = fZX > 0.008856452f;
    fZX = isZxProcessed ? fZX : (116.0f * fY - 16) / 903.2963f;

    float z = isZxProcessed ? fZX : (116.0f * fY - 16) / 903.2963f;
    // X and Z come from the same lightness curve, scaled only by the white point.
    float x = fZX;

    x *= whitePoint[0];
    y *= whitePoint[1];
    z *= whitePoint[2];
    return androidx.core.graphics.ColorUtils.XYZToColor(x,y,z);
  }

  static float lstarToY(float lstar) {
    // Example: L* 50 gives (66/116)^3 * 100 ≈ 18.42.
    return ((lstar > 8) ? (float) Math.pow((lstar + 16.0) / 116.0, 3.0) : lstar / 903.2963f) * 100.0f;
  }

  static float yToLstar(float y) {
    // Inverse of lstarToY; y is on the 0–100 scale.
    return y / 100.0f <= 0.008856452f ? y / 100.0f * 903.2963f : (float) Math.cbrt(y / 100.0f) * 116.0f - 16.0f;
  }

  static float colorToY(int color) {
    final float red = linearize(Color.red(color));
    final float green = linearize(Color.green(color));
    final float blue = linearize(Color.blue(color));

    // Compute the Y component of a color using the second row of the
    // sRGB to XYZ matrix on the linearized rgb components.
    return rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue;
  }

  static float[] colorToXyz(int color) {
    final float red = linearize(Color.red(color));
    final float green = linearize(Color.green(color));
    final float blue = linearize(Color.blue(color));

    // Multiply the linearized rgb components by the sRGB to XYZ matrix.
    final float x = rgbToXyz[0][0] * red + rgbToXyz[0][1] * green + rgbToXyz[0][2] * blue;
    final float y = rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue;
    final float z = rgbToXyz[2][0] * red + rgbToXyz[2][1] * green + rgbToXyz[2][2] * blue;
    return new float[]{x, y, z};
  }

  /**
   * Returns 0–100, not 0–1. For example, 255 gives 100 and 0 gives 0.
   */
  static float linearize(int rgbComponent) {
    final float normalized = rgbComponent / 255.0f;
    if (normalized <= 0.04045f) {
      return 100.0f * (normalized / 12.92f);
    }

    return 100.0f * (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f);
  }

  static float interpolate(float start, float end, float amount) {
    return start + (end - start) * amount;
  }
}
