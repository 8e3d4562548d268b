/*
 * Turns a binarized image into a Data Matrix result. With the PURE_BARCODE hint, the code is cut
 * straight from the image's black extent and sampled on a grid. Otherwise a locator finds the code
 * and supplies its bits and corner points. One reused Decoder then yields the text and raw bytes,
 * plus optional segment and error-correction metadata, and reset does nothing.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader2 {

  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Decodes a Data Matrix code in an image without hints.
   */
  @Override
  public Result2 decode(BinaryBitmapWrapper image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result2 decode(BinaryBitmapWrapper image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    EncodedPayload decoderResult;
    ResultPoint[] points;
    // The mere presence of the PURE_BARCODE key is enough, whatever its value, and pure mode
    // reports no result points.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBlackMatrix());
      decoderResult = decoder.decode(bits);
      points = EMPTY_POINTS;
    } else {
      DetectionResult detectorResult = new BarcodeLocator(image.getBlackMatrix()).detect();
      decoderResult = decoder.decode(detectorResult.getDetail());
      points = detectorResult.getRegions();
    }
    // Metadata is added only when the chunks or the format are non-null, so callers must treat
    // both keys as optional.
    Result2 result = new Result2(decoderResult.getName(), decoderResult.getData(), points, BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.getChunks();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getFormat();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Reads the bits of a code from a "pure" image, one that contains only an
   * unrotated, unskewed code with some white border around it.
   */
  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

    // Fails fast on an image with no black pixel, before any geometry is computed.
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = findModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Integer division drops a partial module; for example, left 10, right 49 and module 4 give 40
    // / 4 = 10 modules.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module.
    int nudge = moduleSize >> 1;
    top += nudge;
    left += nudge;

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      // Samples one pixel per module at its centre; with top 20, module 4 and nudge 2, row y reads
      // pixel row 22 + 4y.
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Takes the module size to be the length of the black run that starts at the top-left black
   * pixel and goes right along its row.
   */
  private static int findModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
    int width = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    while (x < width && image.get(x, y)) {
      x++;
    }
    // A run that reaches the right edge has no white pixel to end it, so no size can be read and
    // detection fails, as it also does for a zero-length run.
    if (x == width) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = x - leftTopBlack[0];
    if (moduleSize == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

}
