/*
 * Encodes a non-empty string as a QR code with ZXing's Encoder and scales its module grid into a
 * BitMatrix of at least the requested size, centred with a quiet zone. Error correction defaults
 * to level L and the margin to 4 modules; both can be set through hints.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

public final class QrCodeEncoder {

    /**
     * Checks run in order: empty text, then a format other than QR_CODE, then a negative size,
     * each throwing IllegalArgumentException; a size of zero is allowed and yields the smallest
     * padded output.
     */
    public BitMatrix encode(String str, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) throws WriterException {
        BarcodeFormat barcodeFormat = format;
        if (str.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + barcodeFormat);
        } else if (width >= 0 && height >= 0) {
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int quietZone = 4;
            if (map != null) {
                if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // The hint's toString must match a level name, such as "M" or
                    // ErrorCorrectionLevel.M, or valueOf throws IllegalArgumentException.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(map.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (map.containsKey(EncodeHintType.MARGIN)) {
                    // A margin hint that is not an integer makes parseInt throw
                    // NumberFormatException.
                    quietZone = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
                }
            }
            // The full hint map also goes to Encoder, which reads its own hints from it.
            return renderMatrix(Encoder.encode(str, errorCorrectionLevel, map), width, height, quietZone);
        } else {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
    }

    /**
     * Scales each module to a whole number of pixels. Example: a 21x21 grid with margin 4 pads to
     * 29; a 200x200 request gives multiple 6 and left and top padding (200-126)/2 = 37.
     */
    private static BitMatrix renderMatrix(QRCode qrCode, int desiredWidth, int desiredHeight, int quietZone) {
        ByteMatrix matrix = qrCode.getMatrix();
        int noMatrix = matrix == null ? 1 : 0;
        if (noMatrix == 0) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The quiet zone goes on both sides, hence twice the margin.
            int padding = quietZone << 1;
            int paddedWidth = width + padding;
            int paddedHeight = height + padding;
            // The output never shrinks below the padded grid, e.g. a 0x0 request gives 29x29 with
            // multiple 1.
            int outputWidth = Math.max(desiredWidth, paddedWidth);
            int outputHeight = Math.max(desiredHeight, paddedHeight);
            // Integer division keeps modules square and whole-pixel sized; leftover pixels go into
            // the padding.
            int multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
            int leftPadding = (outputWidth - (width * multiple)) / 2;
            int topPadding = (outputHeight - (height * multiple)) / 2;
            BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
            int outputY = topPadding;
            int inputY = 0;
            while (inputY < height) {
                int outputX = leftPadding;
                int inputX = 0;
                while (inputX < width) {
                    // Only dark modules, value 1, fill a block; all other cells stay clear.
                    if (matrix.get(inputX, inputY) == 1) {
                        bitMatrix.setRegion(outputX, outputY, multiple, multiple);
                    }
                    inputX++;
                    outputX += multiple;
                }
                inputY++;
                outputY += multiple;
            }
            return bitMatrix;
        }
        // A QR code without a matrix throws IllegalStateException.
        throw new IllegalStateException();
    }
}
