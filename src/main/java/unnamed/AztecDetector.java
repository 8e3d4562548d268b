/*
 * Locates an Aztec symbol in a binary image and returns its sampled module grid, corners and mode
 * parameters. detect estimates the centre with getMatrixCenter, then walks out through the
 * alternating bull's-eye rings in getBullsEyeCorners, which sets nbCenterLayers and compact.
 * extractParameters then reads the orientation marks and mode message to set shift, nbLayers and
 * nbDataBlocks. sampleGrid and getMatrixCornerPoints read those fields through getDimension, so
 * the steps must run in this order, and each detect call rewrites them.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Encapsulates logic that can detect an Aztec Code in an image, even if the Aztec Code
 * is rotated or skewed, or partially obscured.
 */
public final class AztecDetector {

  /**
   * Orientation patterns indexed by quarter turns; getRotation takes the first one within two bits
   * of the sampled corner word.
   */
  private static final int[] ROTATION_PATTERNS = {0xee0, 0x1dc, 0x83b, 0x707};

  private final BitMatrix image;

  /**
   * True when the ring walk stopped at 5 rings and false at 7; it picks the bit layout in
   * extractParameters and the size formula in getDimension.
   */
  private boolean compact;
  private int nbLayers;
  private int nbDataBlocks;
  private int nbCenterLayers;
  private int shift;

  public AztecDetector(BitMatrix image) {
    this.image = image;
  }

  /**
   * Moves each corner along its diagonal about that diagonal's midpoint, scaling its distance from
   * the midpoint by dimension / nbCenterLayers, so equal arguments return the input corners in the
   * same order. Example: getBullsEyeCorners passes (7, 10) for five rings, which puts each corner
   * at 10/7 of its distance from the centre.
   */
  private static ResultPoint[] expandCorners(ResultPoint[] bullEyeCornerPoints, int nbCenterLayers, int dimension) {
    float ca = bullEyeCornerPoints[0].getX() - bullEyeCornerPoints[2].getX();
    float cb = bullEyeCornerPoints[0].getY() - bullEyeCornerPoints[2].getY();
    float dist = dimension/(2.0f * nbCenterLayers);
    ca *= dist;
    cb *= dist;

    float centerx = (bullEyeCornerPoints[0].getX() + bullEyeCornerPoints[2].getX())/2.0f;
    float centery = (bullEyeCornerPoints[0].getY() + bullEyeCornerPoints[2].getY())/2.0f;

    ResultPoint point4 = new ResultPoint(centerx + ca, centery + cb);
    ResultPoint point6 = new ResultPoint(centerx - ca, centery - cb);

    ca = bullEyeCornerPoints[1].getX() - bullEyeCornerPoints[3].getX();
    cb = bullEyeCornerPoints[1].getY() - bullEyeCornerPoints[3].getY();

    ca *= dist;
    cb *= dist;

    centerx = (bullEyeCornerPoints[1].getX() + bullEyeCornerPoints[3].getX())/2.0f;
    centery = (bullEyeCornerPoints[1].getY() + bullEyeCornerPoints[3].getY())/2.0f;

    return new ResultPoint[]{point4, new ResultPoint(centerx + ca, centery + cb), point6,
        new ResultPoint(centerx - ca, centery - cb)};
  }

  /**
   * Needs nbCenterLayers and compact from getBullsEyeCorners. Throws NotFoundException if a corner
   * rounds outside the image, if no rotation matches, or if error correction fails.
   */
  private void extractParameters(ResultPoint[] bullEyeCornerPoints) throws NotFoundException {

    if (!isValidPoint(bullEyeCornerPoints[0]) || !isValidPoint(bullEyeCornerPoints[1]) ||
        !isValidPoint(bullEyeCornerPoints[2]) || !isValidPoint(bullEyeCornerPoints[3])) {
      throw NotFoundException.getNotFoundInstance();
    }

    int length = 2 * nbCenterLayers;

    // Get bits for each edge
    int[] bitSides = {
        sampleLine(bullEyeCornerPoints[0], bullEyeCornerPoints[1], length), // Right side
        sampleLine(bullEyeCornerPoints[1], bullEyeCornerPoints[2], length), // Bottom
        sampleLine(bullEyeCornerPoints[2], bullEyeCornerPoints[3], length), // Left side
        sampleLine(bullEyeCornerPoints[3], bullEyeCornerPoints[0], length)  // Top
    };


    shift = getRotation(bitSides, length);

    long d = 0L;
    // Reads the sides starting from the one shift picked, so the bits come out in one orientation.
    // Compact keeps bits 7..1 of each 10-bit side (28 bits in all); full keeps bits 11..7 and 5..1
    // of each 14-bit side (40 bits), which skips the middle sample.
    for (int i = 0; i < 4; i++) {
      int side = bitSides[(shift + i) % 4];
      if (compact) {
        d <<= 7;
        d += (side >> 1) & 0x7F;
      } else {
        d <<= 10;
        d += ((side >> 2) & (0x1f << 5)) + ((side >> 1) & 0x1F);
      }
    }

    int correctedData = getCorrectedParameterData(d, compact);

    // Compact data is 8 bits, with layers - 1 in the top 2 and blocks - 1 in the low 6; for
    // example, 0x47 gives 2 layers and 8 blocks. Full data splits its 16 bits as 5 and 11.
    if (compact) {
      nbLayers = (correctedData >> 6) + 1;
      nbDataBlocks = (correctedData & 0x3F) + 1;
    } else {
      nbLayers = (correctedData >> 11) + 1;
      nbDataBlocks = (correctedData & 0x7FF) + 1;
    }

  }

  /**
   * Each pass moves the four points diagonally outward to the last pixel of the current colour,
   * starting with set pixels and flipping the colour per ring. Only a stop at 5 rings (compact) or
   * 7 (full) is accepted; eight passes leave the counter at 9, which also fails.
   */
  private ResultPoint[] getBullsEyeCorners(Point2 pCenter) throws NotFoundException {

    Point2 pina = pCenter;
    Point2 pinb = pCenter;
    Point2 pinc = pCenter;
    Point2 pind = pCenter;

    boolean color = true;

    for (nbCenterLayers = 1; nbCenterLayers < 9; nbCenterLayers++) {
      Point2 pouta = getFirstDifferent(pina, color, 1, -1);
      Point2 poutb = getFirstDifferent(pinb, color, 1, 1);
      Point2 poutc = getFirstDifferent(pinc, color, -1, 1);
      Point2 poutd = getFirstDifferent(pind, color, -1, -1);

      // From the third ring on, a pass is rejected if the new top edge differs by more than 25%
      // from the old one times (n + 2) / n, or if the edges just inside the new corners aren't one
      // colour. In that case the pin points stay at the previous ring.
      if (nbCenterLayers > 2) {
        float q = (pointDistance(poutd, pouta) * nbCenterLayers) / (pointDistance(pind, pina) * (nbCenterLayers + 2));
        if (q < 0.75 || q > 1.25 || !hasValidCorners(pouta, poutb, poutc, poutd)) {
          break;
        }
      }

      pina = pouta;
      pinb = poutb;
      pinc = poutc;
      pind = poutd;

      color = !color;
    }

    if (nbCenterLayers != 5 && nbCenterLayers != 7) {
      throw NotFoundException.getNotFoundInstance();
    }

    compact = nbCenterLayers == 5;

    ResultPoint pinax = new ResultPoint(pina.getX() + 0.5f, pina.getY() - 0.5f);
    ResultPoint pinbx = new ResultPoint(pinb.getX() + 0.5f, pinb.getY() + 0.5f);
    ResultPoint pincx = new ResultPoint(pinc.getX() - 0.5f, pinc.getY() + 0.5f);
    ResultPoint pindx = new ResultPoint(pind.getX() - 0.5f, pind.getY() - 0.5f);

    // Scales the ring corners from the centre by 2n / (2n - 3), which is 10/7 for compact and
    // 14/11 for full. The result is the square whose sides extractParameters samples in 2n steps.
    return expandCorners(new ResultPoint[]{pinax, pinbx, pincx, pindx}, 2 * nbCenterLayers - 3, 2 * nbCenterLayers);
  }


  /**
   * Counts the samples along the line, not counting p1, that differ from p1's colour. A share
   * strictly between 0.1 and 0.9 gives 0; otherwise the result is 1 for a mostly set line and -1
   * for a mostly unset one. Example: p1 unset with 95% of samples differing gives d = 0.95, so
   * false == false and the result is 1.
   */
  private int getColor(Point2 p1, Point2 p2) {
    float distance = pointDistance(p1, p2);
    float xStep = (p2.getX() - p1.getX()) / distance;
    float yStep = (p2.getY() - p1.getY()) / distance;

    float x = p1.getX();
    float y = p1.getY();

    boolean startingColor = image.get(p1.getX(), p1.getY());
    int error = 0;

    int iDistance = (int) Math.ceil(distance);
    for (int i = 0; i < iDistance; i++) {
      x += xStep;
      y += yStep;
      if (image.get(MathUtils.round(x), MathUtils.round(y)) != startingColor) {
        error++;
      }
    }

    float d = error / distance;

    if (d > 0.1f && d < 0.9f) {
      return 0;
    }

    return d <= 0.1f == startingColor ? 1 : -1;
  }

  /**
   * Splits the bits into 4-bit codewords, most significant first, and corrects them with
   * Reed-Solomon over the Aztec parameter field. It then rejoins the leading data codewords: 2 of
   * 7 for compact, 4 of 10 for full.
   */
  private static int getCorrectedParameterData(long data, boolean compact) throws NotFoundException {

    int numCodewords;
    int numDataCodewords;

    if (compact) {
      numCodewords = 7;
      numDataCodewords = 2;
    } else {
      numCodewords = 10;
      numDataCodewords = 4;
    }

    int numECCodewords = numCodewords - numDataCodewords;
    int[] codewords = new int[numCodewords];
    for (int i = numCodewords - 1; i >= 0; --i) {
      codewords[i] = (int) data & 0xF;
      data >>= 4;
    }

    try {
      ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.AZTEC_PARAM);
      rsDecoder.decode(codewords, numECCodewords);
    } catch (ReedSolomonException ignored) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Toss the error correction.  Just return the data as an integer
    int result = 0;
    for (int i = 0; i < numDataCodewords; i++) {
      result = (result << 4) + codewords[i];
    }
    return result;
  }


  /**
   * Side length in modules. For example, compact with 2 layers is 19 and full with 4 layers is 31;
   * full with 13 layers adds (13 - 4) / 8 + 1 = 2 pairs, giving 52 + 4 + 15 = 71.
   */
  private int getDimension() {
    if (compact) {
      return 4 * nbLayers + 11;
    }
    if (nbLayers <= 4) {
      return 4 * nbLayers + 15;
    }
    return 4 * nbLayers + 2 * ((nbLayers - 4) / 8 + 1) + 15;
  }

  /**
   * Steps diagonally while the colour holds and backs off one step, then pushes along x and then
   * along y in the same way. Each scan also stops at the image border.
   */
  private Point2 getFirstDifferent(Point2 init, boolean color, int dx, int dy) {
    int x = init.getX() + dx;
    int y = init.getY() + dy;

    while (isInBounds(x, y) && image.get(x, y) == color) {
      x += dx;
      y += dy;
    }
    x -= dx;
    y -= dy;

    while (isInBounds(x, y) && image.get(x, y) == color) {
      x += dx;
    }
    x -= dx;

    while (isInBounds(x, y) && image.get(x, y) == color) {
      y += dy;
    }
    y -= dy;

    return new Point2(x, y);
  }


  /**
   * Works in two passes. First, the whole-image WhiteRectangleDetector gives four corners to
   * average; if it fails, diagonal scans from points 7 pixels around the image centre run to where
   * the unset pixels end. The second pass repeats this around that average, with the detector
   * started at size 15.
   */
  private Point2 getMatrixCenter() {

    ResultPoint pointA;
    ResultPoint pointB;
    ResultPoint pointC;
    ResultPoint pointD;


	WhiteRectangleDetector rectangleDetector;
    try {
      rectangleDetector = new WhiteRectangleDetector(image);
      ResultPoint[] cornerPoints = rectangleDetector.detect();
      pointA = cornerPoints[0];
      pointB = cornerPoints[1];
      pointC = cornerPoints[2];
      pointD = cornerPoints[3];

    } catch (NotFoundException e) {

      int cx = image.getWidth() / 2;
      int cy = image.getHeight() / 2;
      pointA = getFirstDifferent(new Point2(cx + 7, cy - 7), false, 1, -1).toPointF();
      pointB = getFirstDifferent(new Point2(cx + 7, cy + 7), false, 1, 1).toPointF();
      pointC = getFirstDifferent(new Point2(cx - 7, cy + 7), false, -1, 1).toPointF();
      pointD = getFirstDifferent(new Point2(cx - 7, cy - 7), false, -1, -1).toPointF();

    }

    int cx = MathUtils.round((pointA.getX() + pointD.getX() + pointB.getX() + pointC.getX()) / 4.0f);
    int cy = MathUtils.round((pointA.getY() + pointD.getY() + pointB.getY() + pointC.getY()) / 4.0f);


    try {
      rectangleDetector = new WhiteRectangleDetector(image, 15, cx, cy);
      ResultPoint[] cornerPoints = rectangleDetector.detect();

      pointA = cornerPoints[0];
      pointB = cornerPoints[1];
      pointC = cornerPoints[2];
      pointD = cornerPoints[3];

    } catch (NotFoundException e) {

      pointA = getFirstDifferent(new Point2(cx + 7, cy - 7), false, 1, -1).toPointF();
      pointB = getFirstDifferent(new Point2(cx + 7, cy + 7), false, 1, 1).toPointF();
      pointC = getFirstDifferent(new Point2(cx - 7, cy + 7), false, -1, 1).toPointF();
      pointD = getFirstDifferent(new Point2(cx - 7, cy - 7), false, -1, -1).toPointF();

    }

    cx = MathUtils.round((pointA.getX() + pointD.getX() + pointB.getX() + pointC.getX()) / 4.0f);
    cy = MathUtils.round((pointA.getY() + pointD.getY() + pointB.getY() + pointC.getY()) / 4.0f);

    return new Point2(cx, cy);
  }


  /**
   * Takes the first two samples and the last sample of each side, 3 bits per side. It then rotates
   * the 12-bit word right by one so that each group straddles a corner. Example: a word one bit
   * off ROTATION_PATTERNS[1] returns 1.
   */
  private static int getRotation(int[] sides, int length) throws NotFoundException {
    int cornerBits = 0;
    for (int side : sides) {
      int t = ((side >> (length - 2)) << 1) + (side & 1);
      cornerBits = (cornerBits << 3) + t;
    }
    cornerBits = ((cornerBits & 1) << 11) + (cornerBits >> 1);
    for (int shift = 0; shift < 4; shift++) {
      if (Integer.bitCount(cornerBits ^ ROTATION_PATTERNS[shift]) <= 2) {
        return shift;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  private boolean isInBounds(int x, int y) {
    return x >= 0 && x < image.getWidth() && y >= 0 && y < image.getHeight();
  }

  private boolean isValidPoint(ResultPoint point) {
    int x = MathUtils.round(point.getX());
    int y = MathUtils.round(point.getY());
    return isInBounds(x, y);
  }

  /**
   * Moves each corner 3 pixels back toward the centre, then requires the four edges between the
   * moved points to be uniform (getColor not 0) and all of the same colour.
   */
  private boolean hasValidCorners(Point2 pina, Point2 pinb, Point2 pinc, Point2 pind) {
    Point2 pouta = new Point2(pina.getX() - 3, pina.getY() + 3);
    Point2 poutb = new Point2(pinb.getX() - 3, pinb.getY() - 3);
    Point2 poutc = new Point2(pinc.getX() + 3, pinc.getY() - 3);
    Point2 poutd = new Point2(pind.getX() + 3, pind.getY() + 3);

    int tempColor;
    int orgColor = getColor(poutd, pouta);
    if (orgColor == 0) {
      return false;
    }

    tempColor = getColor(pouta, poutb);
    if (tempColor != orgColor) {
      return false;
    }

    tempColor = getColor(poutb, poutc);
    if (tempColor != orgColor) {
      return false;
    }

    tempColor = getColor(poutc, poutd);
    return tempColor == orgColor;
  }

  /**
   * Maps the bull's-eye square at module coordinates dimension / 2 ± nbCenterLayers onto the image
   * corners. For example, compact with one layer gives dimension 15 and a square from 2.5 to 12.5.
   */
  private BitMatrix sampleGrid(BitMatrix image,
                               ResultPoint topLeft,
                               ResultPoint topRight,
                               ResultPoint bottomRight,
                               ResultPoint bottomLeft) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();
    int dimension = getDimension();

    float low = dimension / 2.0f - nbCenterLayers;
    float high = dimension / 2.0f + nbCenterLayers;

    return sampler.sampleGrid(image,
        dimension,
        dimension,
        low, low,
        high, low,
        high, high,
        low, high,
        topLeft.getX(), topLeft.getY(),
        topRight.getX(), topRight.getY(),
        bottomRight.getX(), bottomRight.getY(),
        bottomLeft.getX(), bottomLeft.getY());
  }

  /**
   * Reads size points spaced distance / size apart starting at p1, so p2 itself is never sampled;
   * sample 0 goes to the highest bit.
   */
  private int sampleLine(ResultPoint p1, ResultPoint p2, int size) {
    int result = 0;

    float d = floatDistance(p1, p2);
    float moduleSize = d / size;
    float px = p1.getX();
    float py = p1.getY();
    float dx = moduleSize * (p2.getX() - p1.getX()) / d;
    float dy = moduleSize * (p2.getY() - p1.getY()) / d;
    for (int i = 0; i < size; i++) {
      if (image.get(MathUtils.round(px + i * dx), MathUtils.round(py + i * dy))) {
        result |= 1 << (size - i - 1);
      }
    }
    return result;
  }


  public AztecDetectorResult detect(boolean isMirror) throws NotFoundException {

    Point2 pCenter = getMatrixCenter();

    ResultPoint[] bullEyeCornerPoints = getBullsEyeCorners(pCenter);

    // Swapping corners 0 and 2 reverses their cyclic order, which reads a mirrored symbol.
    if (isMirror) {
      ResultPoint temp = bullEyeCornerPoints[0];
      bullEyeCornerPoints[0] = bullEyeCornerPoints[2];
      bullEyeCornerPoints[2] = temp;
    }

    extractParameters(bullEyeCornerPoints);
    BitMatrix bits = sampleGrid(image,
        bullEyeCornerPoints[shift % 4],
        bullEyeCornerPoints[(shift + 1) % 4],
        bullEyeCornerPoints[(shift + 2) % 4],
        bullEyeCornerPoints[(shift + 3) % 4]);

    // Expands the corners by dimension / (2 * nbCenterLayers), for example 19 / 10 for compact
    // with 2 layers.
    ResultPoint[] corners = getMatrixCornerPoints(bullEyeCornerPoints);
    return new AztecDetectorResult(bits, corners, compact, nbDataBlocks, nbLayers);
  }


  private static float pointDistance(Point2 a, Point2 b) {
    return MathUtils.distance(a.getX(), a.getY(), b.getX(), b.getY());
  }

  private static float floatDistance(ResultPoint a, ResultPoint b) {
    return MathUtils.distance(a.getX(), a.getY(), b.getX(), b.getY());
  }

  static final class Point2 {
    private final int x;
    private final int y;

    Point2(int x, int y) {
      this.x = x;
      this.y = y;
    }

    int getX() {
      return x;
    }

    int getY() {
      return y;
    }

    ResultPoint toPointF() {
      return new ResultPoint(getX(), getY());
    }

    @Override
    public String toString() {
      return "<" + x + ' ' + y + '>';
    }
  }

  private ResultPoint[] getMatrixCornerPoints(ResultPoint[] bullEyeCornerPoints) {
    return expandCorners(bullEyeCornerPoints, nbCenterLayers * 2, getDimension());
  }

}
