// A stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), not the library:
// there is no on-device barcode model here, so the image is handed to ZXing (com.google.zxing:core),
// looking for the formats that the options name. The task succeeds with the barcodes found
// (none, or one).
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FirebaseVisionBarcodeDetector implements Closeable {
    private static final int[] FLAGS = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    private final FirebaseVisionBarcodeDetectorOptions options;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    /**
     * The decoding runs on the calling thread and the returned task is already complete, whereas
     * Firebase ML Vision detects in the background and completes the task later.
     */
    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        List<FirebaseVisionBarcode> found = new ArrayList<>();
        Bitmap bitmap = image.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats());
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
                found.add(new FirebaseVisionBarcode(result.getText()));
            } catch (Exception notFound) {
                // no barcode of the wanted formats in the image
            }
        }
        return Tasks.forResult(found);
    }

    private List<BarcodeFormat> formats() {
        int flags = options != null ? options.getBarcodeFormats() : 0;
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < FLAGS.length; i++) {
            if (flags == 0 || (flags & FLAGS[i]) != 0) {
                formats.add(FORMATS[i]);
            }
        }
        return formats;
    }

    /**
     * Firebase ML Vision frees the detector's native resources here; this stub holds none, so the
     * body is empty.
     */
    @Override
    public void close() throws IOException {
    }
}
