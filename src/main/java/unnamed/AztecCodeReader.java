/*
 * Decodes an Aztec symbol from a bitmap's black matrix in up to two detection passes and wraps the
 * decoded payload in a Result2. decode is decodeWithHints with no hints. The only hint read is the
 * result point callback, which is told of each point the successful pass found. reset does nothing
 * because the reader keeps no state between calls.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

public final class AztecCodeReader implements Reader2 {
    @Override
    public Result2 decodeWithHints(BinaryBitmapWrapper image, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());
        EncodedPayload r1 = null;
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        DetectedPoint[] resultPoints = null;
        try {
            // First pass runs with the detector flag false. Its exceptions are kept rather than
            // thrown so that the second pass still runs.
            AztecDetection detectorResult = detector.detect(false);
            resultPoints = detectorResult.getPoints();
            r1 = new Decoder2().decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e2) {
            formatException = e2;
        }
        // The second pass runs with the flag true, and only when the first gave no payload. If it
        // also fails, the first pass's NotFoundException is thrown in preference to its
        // FormatException. The second pass's own exception is thrown only when the first pass
        // threw nothing.
        if (r1 == null) {
            try {
                AztecDetection detectorResult2 = detector.detect(true);
                resultPoints = detectorResult2.getPoints();
                r1 = new Decoder2().decode(detectorResult2);
            } catch (NotFoundException | FormatException e3) {
                if (notFoundException != null) {
                    throw notFoundException;
                } else if (formatException != null) {
                    throw formatException;
                } else {
                    throw e3;
                }
            }
        }
        if (map != null) {
            PointFoundCallback resultPointCallback = (PointFoundCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                // These are the points of whichever pass produced the payload, because the second
                // pass overwrites them.
                DetectedPoint[] resultPointArr = resultPoints;
                int length = resultPointArr.length;
                for (int i = 0; i < length; i++) {
                    resultPointCallback.onPointFound(resultPointArr[i]);
                }
            }
        }
        // The timestamp is taken at decode time. Byte segments and the error correction string are
        // attached only when the payload has them.
        Result2 result = new Result2(r1.getName(), r1.getData(), r1.getBitLength(), resultPoints, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<byte[]> chunks = r1.getChunks();
        if (chunks != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, chunks);
        }
        String format = r1.getFormat();
        if (format != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, format);
        }
        return result;
    }

    @Override
    public Result2 decode(BinaryBitmapWrapper image) throws NotFoundException, FormatException {
        return decodeWithHints(image, null);
    }

    @Override
    public void reset() {
    }
}
