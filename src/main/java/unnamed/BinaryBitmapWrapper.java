package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

/**
 * Wraps a Binarizer and caches the black matrix it produces.
 */
public final class BinaryBitmapWrapper {

  private final Binarizer binarizer;
  /**
   * This stays null until getBlackMatrix succeeds. If the binarizer throws, nothing is cached and
   * the next call tries again.
   */
  private BitMatrix cachedMatrix;

  public BinaryBitmapWrapper(Binarizer binarizer) {
    if (binarizer == null) {
      throw new IllegalArgumentException("Binarizer must be non-null.");
    }
    this.binarizer = binarizer;
  }

  /**
   * @return The width of the bitmap.
   */
  public int getWidth() {
    return binarizer.getWidth();
  }

  /**
   * @return The height of the bitmap.
   */
  public int getHeight() {
    return binarizer.getHeight();
  }

  /**
   * @return Whether this bitmap can be cropped.
   */
  public boolean isCropSupported() {
    // Crop support comes from the luminance source, not from the binarizer.
    return binarizer.getLuminanceSource().isCropSupported();
  }

  /**
   * Converts one row of luminance data to 1 bit data.
   *
   * @param y     The row to fetch.
   * @param row   An optional preallocated row passed on to the binarizer.
   * @return The bits for this row.
   * @throws NotFoundException If row cannot be binarized.
   */
  public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
    return binarizer.getBlackRow(y, row);
  }

  /**
   * Converts a 2D array of luminance data to 1 bit.
   *
   * @return The 2D array of bits for the image.
   * @throws NotFoundException If image can't be binarized to make a matrix.
   */
  public BitMatrix getBlackMatrix() throws NotFoundException {
    // The matrix is created on demand the first time it is requested, then cached.
    if (cachedMatrix == null) {
      cachedMatrix = binarizer.getBlackMatrix();
    }
    return cachedMatrix;
  }

  /**
   * @return A new bitmap built from the inverted luminance source of this one.
   */
  public BinaryBitmapWrapper createInvertedBitmap() {
      LuminanceSource lm;
      lm = binarizer.getLuminanceSource().invert();
      // The new wrapper starts with an empty cache and never shares this one's matrix.
      return new BinaryBitmapWrapper(binarizer.createBinarizer(lm));
  }

  @Override
  public String toString() {
    try {
      return getBlackMatrix().toString();
    } catch (NotFoundException e) {
      // Binarization failure yields an empty string. A successful call also fills the matrix cache
      // as a side effect.
      return "";
    }
  }
}
