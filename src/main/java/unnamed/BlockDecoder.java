/*
 * Decodes a symbol's codewords. It reads bytes from the bit matrix and Reed-Solomon corrects the
 * first 20 codewords (10 data, 10 check). The low nibble of the first byte then picks the layout
 * of the rest. For types 2 to 4 and type 5, the remaining codewords are corrected as two
 * interleaved halves, and only the data codewords are gathered and passed with the type to
 * ResultDecoder. Any other type is a format error.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class BlockDecoder {
  /**
   * One decoder over the 64-element Galois field is reused for every block.
   */
  private final ReedSolomonDecoder reedSolomonDecoder =
      new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  // Error-corrects one block in place; a non-zero blockFlag selects the odd (1) or even (2)
  // interleaved codewords of the block.
  private void correctBlocks(byte[] data, int offset, int dataBlock, 
                             int ecBlock, int blockFlag) throws ChecksumException {
    int totalLen = dataBlock + ecBlock;
    int step = blockFlag == 0 ? 1 : 2;
    // Each half holds every second codeword: for 84 data plus 40 check codewords in odd mode, the
    // array has 62 entries taken from offsets 0, 2, 4 and so on, with 20 check codewords.
    int[] codewordArr = new int[totalLen / step];
    for (int i = 0; i < totalLen; i++) {
      if (blockFlag == 0 || i % 2 == blockFlag - 1) {
        codewordArr[i / step] = data[i + offset] & 0xFF;
      }
    }
    try {
      reedSolomonDecoder.decode(codewordArr, ecBlock / step);
    } catch (ReedSolomonException e) {
      throw ChecksumException.getChecksumInstance();
    }

    // Only data codewords are written back; the corrected check codewords are dropped.
    for (int i = 0; i < dataBlock; i++) {
      if (blockFlag == 0 || i % 2 == blockFlag - 1) {
        data[i + offset] = (byte) codewordArr[i / step];
      }
    }

  }

  public EncodedPayload decode(BitMatrix payload, Map<DecodeHintType, ?> hints)
      throws FormatException, ChecksumException {
    byte[] bytes = new BinaryBitmapReader(payload).readBytes();
    correctBlocks(bytes, 0, 10, 10, 0);
    // The low nibble of the first codeword decides the layout of the remaining blocks.
    int payloadType = bytes[0] & 0x0F;
    byte[] corrected;
    switch (payloadType) {
      case 2:
      case 3:
      case 4:
        correctBlocks(bytes, 20, 84, 40, 1);
        correctBlocks(bytes, 20, 84, 40, 2);
        // Types 2 to 4 yield 10 primary data codewords plus 84 secondary, giving 94; type 5 yields
        // 10 plus 68, giving 78.
        corrected = new byte[94];
        break;
      case 5:
        correctBlocks(bytes, 20, 68, 56, 1);
        correctBlocks(bytes, 20, 68, 56, 2);
        corrected = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(bytes, 0, corrected, 0, 10);
    // Skips the 10 primary check codewords at bytes 10 to 19, so secondary data starts at index 10
    // of the result.
    System.arraycopy(bytes, 20, corrected, 10, corrected.length - 10);
    return ResultDecoder.decode(corrected, payloadType);
  }
}
