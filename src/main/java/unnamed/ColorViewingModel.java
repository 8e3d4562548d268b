/*
 * Precomputes the CAM16 viewing-condition factors once, so colour conversions can read them
 * through the getters instead of rederiving them. create turns the white point into three channel
 * responses and derives the surround, degree-of-adaptation, luminance-adaptation and background
 * factors from it. It then stores them in an instance whose fields are final. standardConditions
 * is built the same way at class initialization, with background L* 50 and surround 2.
 */
package unnamed;

/** Viewing conditions used in CAM16 color space conversions. */
final class ColorViewingModel {
  /** Standard CAM16 viewing conditions assuming sRGB. */
  static final ColorViewingModel standardConditions =
      create(ColorUtils.whitePoint, (float) (63.66197723675813 * ColorUtils.lstarToY(50.0F) / 100.0), 50.0F, 2.0F, false);

  private final float achromaticResponse;
  private final float backgroundRatio;
  private final float brightnessInductionFactor;
  private final float chromaticInductionFactor;
  private final float colorfulnessInductionFactor;
  private final float fourthRootLuminanceAdaptation;
  private final float luminanceAdaptation;
  private final float[] rgbFactors;
  private final float surround;
  private final float zFactor;

  private ColorViewingModel(
      float backgroundRatio,
      float achromaticResponse,
      float brightnessInductionFactor,
      float chromaticInductionFactor,
      float colorfulnessInductionFactor,
      float surround,
      float[] rgbFactor,
      float adaptingLuminance,
      float fourthRootLuminanceAdaptation,
      float zFactor) {
    this.backgroundRatio = backgroundRatio;
    this.achromaticResponse = achromaticResponse;
    this.brightnessInductionFactor = brightnessInductionFactor;
    this.chromaticInductionFactor = chromaticInductionFactor;
    this.colorfulnessInductionFactor = colorfulnessInductionFactor;
    this.surround = surround;
    this.rgbFactors = rgbFactor;
    this.luminanceAdaptation = adaptingLuminance;
    this.fourthRootLuminanceAdaptation = fourthRootLuminanceAdaptation;
    this.zFactor = zFactor;
  }

  static ColorViewingModel create(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {

      float[][] matrix = ColorUtils.rgbToLms;

      // Row-by-row product of rgbToLms with the white point, giving the three channel responses of
      // the white that are used below.
      float rT =
          whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
      float gT =
          whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
      float bT =
          whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];

      // Surround 2 gives f 1.0 and surround 0 gives 0.8. c is interpolated within the band f falls
      // in, using (f - 0.9) * 10 or (f - 0.8) * 10 as the parameter, so f 1.0 uses parameter 1
      // between 0.59 and 0.69.
      float f = 0.8f + (surround / 10.0f);

      float c;

      if (f >= 0.9) {
          c = ColorUtils.interpolate(0.59f, 0.69f, ((f - 0.9f) * 10.0f));
      } else {
          c = ColorUtils.interpolate(0.525f, 0.59f, ((f - 0.8f) * 10.0f));
      }

      // Degree of adaptation: forced to 1 when discounting the illuminant, and clamped to 0..1
      // otherwise. For example, f 1.0 with adapting luminance 0 gives 1 - 0.634/3.6, about 0.824.
      float dFactor = (discountingIlluminant) ? 1.0f : f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp(((-adaptingLuminance - 42.0f) / 92.0f))));

      if (dFactor > 1.0) {
          dFactor = 1.0f;
      } else if (dFactor < 0.0) {
          dFactor = 0.0f;
      }

      // Each factor blends full adaptation (100 / channel) with none (1) by dFactor, so dFactor 0
      // leaves all three factors at 1.
      float[] rgbFactors = new float[]{(100.0f / rT * dFactor) + 1.0f - dFactor, (100.0f / gT * dFactor) + 1.0f - dFactor, (100.0f / bT * dFactor) + 1.0f - dFactor};

      float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
      float k4 = k * k * k * k;
      float k4F = 1.0f - k4;
      // With adapting luminance 0, k is 1 and k4F is 0, so fl is 0 and every adapted response
      // below is also 0.
      float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);

      // n is the background luminance relative to the white point's Y. z and nbb follow from it,
      // and ncb is set equal to nbb.
      float n = ColorUtils.lstarToY(backgroundLstar) / whitePoint[1];

      float z = 1.48f + (float) Math.sqrt(n);
      float nbb = 0.725f / (float) Math.pow(n, 0.2);
      float ncb = nbb;

      float[] paRgb = new float[3];

      paRgb[0] = (float) Math.pow(((rgbFactors[0] * fl * rT) / 100.0), 0.42);
      paRgb[1] = (float) Math.pow(((rgbFactors[1] * fl * gT) / 100.0), 0.42);
      paRgb[2] = (float) Math.pow(((rgbFactors[2] * fl * bT) / 100.0), 0.42);

      float paR = paRgb[0];
      float paG = paRgb[1];
      float paB = paRgb[2];

      // Achromatic response of the white: each adapted channel p maps through 400p / (p + 27.13),
      // is weighted 2, 1 and 0.05 by channel, and the sum is scaled by nbb.
      float aw = ((2.0f * (400.0f * paR / (paR + 27.13f))) + (1.0f * (400.0f * paG / (paG + 27.13f))) + (0.05f * (400.0f * paB / (paB + 27.13f))))* nbb;

      // The arguments follow the constructor's order, not create's: f is stored as surround, c as
      // the colorfulness induction factor, and fl as the luminance adaptation together with its
      // fourth root.
      return new ColorViewingModel(
              n,
              aw,
              nbb,
              ncb,
              c,
              f,
              rgbFactors,
              fl,
              (float) Math.pow(fl, 0.25),
              z);
  }

  float getAchromaticResponse() {
    return achromaticResponse;
  }

  float getColorfulnessInductionFactor() {
    return colorfulnessInductionFactor;
  }

  float getLuminanceAdaptation() {
    return luminanceAdaptation;
  }

  float getFourthRootLuminanceAdaptation() {
    return fourthRootLuminanceAdaptation;
  }

  float getBackgroundRatio() {
    return backgroundRatio;
  }

  float getBrightnessInductionFactor() {
    return brightnessInductionFactor;
  }

  float getSurround() {
    return surround;
  }

  float getChromaticInductionFactor() {
    return chromaticInductionFactor;
  }

  /**
   * Returns the stored array itself, so a write through it changes the factors read by every later
   * conversion that uses this model.
   */
  float[] getRgbFactors() {
    return rgbFactors;
  }

  float getZFactor() {
    return zFactor;
  }
}
