/*
 * Runs barcode recognition on camera frames. decodeFrame crops and scales each frame through
 * CameraViewNew and hands it to a ZxingDecodeTask; when the ZXing text fails validation, the
 * Firebase detector runs on the same bitmap. Results are never returned directly: they are posted
 * to a Handler after a delay, so the callback sees lastResult as it stands when the post runs.
 * Each decodeFrame call overwrites callback and scanBitmap, and a valid code from either decoder
 * closes the shared detector.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.DecodeHintType;
import com.library.applicationcontroller.activity.CameraViewNew;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

/**
 * Tries ZXing first, then the Firebase detector. Every path reports through postResult, passing
 * lastResult. That is an empty string until some valid code has been found, and it is never reset
 * afterwards.
 */
public class BarcodeScanner {
    private final FirebaseVisionBarcodeDetector barcodeDetector;
    private static Hashtable decodeHints = new Hashtable<>(1);
    private final CameraViewNew cameraView;
    private Bitmap scanBitmap;
    private String lastResult = "";
    private ResultCallback callback;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the scanner, so
     * every postResult runnable, the callback included, runs on that thread.
     */
    private final Handler handler = new Handler();

    static {
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }


    public BarcodeScanner(CameraViewNew cameraView) {
        this.cameraView = cameraView;
        // Built once per scanner with a fixed format mask and shared by every Firebase fallback;
        // closeDetector releases it and nothing here rebuilds it.
        barcodeDetector = FirebaseVision.getInstance().getVisionBarcodeDetector(new FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(256).build());
    }


    /**
     * Recycles the given frame bitmap, then reports to whichever callback the latest decodeFrame
     * stored.
     */
    private void postResult(final Bitmap bitmap, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recycleBitmap(bitmap);
                // Both callback and lastResult are read when the runnable runs, not when it was
                // posted.
                callback.onResult(lastResult);
            }
        }, delayMillis);
    }

    /**
     * Helper to recycle bitmap.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * An IOException from close is printed and swallowed, so callers never see it.
     */
    public void closeDetector() {
        try {
            barcodeDetector.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void decodeFrame(Bitmap bitmap, int rotation, long delayMillis, boolean isFocused, ResultCallback callback) {
        // Stored before the early returns, so skipped frames still report to this callback.
        this.callback = callback;

        // Frames are decoded only when CameraLauncher.cropFlag is set and the camera reports
        // focus; otherwise the current lastResult is posted with no bitmap to recycle.
        if (!CameraLauncher.cropFlag) {
            postResult(null, delayMillis);
            return;
        }

        if (!isFocused) {
            postResult(null, delayMillis);
            return;
        }
        Bitmap cropped = cameraView.cropBitmap(bitmap, rotation);
        cropped = cameraView.cropRightSection(cropped);
        scanBitmap = cameraView.scaleBitmap(cropped, 4000.0F);
        // The source frame is recycled once the scaled copy exists; both decoders work only on
        // frameBitmap.
        recycleBitmap(bitmap);
        // The callbacks capture this final copy, so a later decodeFrame that overwrites scanBitmap
        // does not change which bitmap this task recycles.
        final Bitmap frameBitmap = scanBitmap;
        new ZxingDecodeTask(frameBitmap, new ZxingDecodeTask.Callback() {
            @Override
            public void onDecoded(String s) {
                Logger5.log("from Zxing: " + s);
                if (Logger5.isValidCode(s)) {
                    lastResult = s;
                    postResult(frameBitmap, delayMillis);
                    closeDetector();
                } else {
                    // The report is scheduled at a fixed 3000 ms before Firebase starts, so it
                    // carries a Firebase hit only if onSuccess sets lastResult within that window;
                    // a later hit appears in whatever report runs next, since lastResult is never
                    // cleared.
                    postResult(frameBitmap, 3000);
                    barcodeDetector.detectInImage(FirebaseVisionImage.fromBitmap(frameBitmap)).addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionBarcode>>() {
                        @Override
                        public void onSuccess(List<FirebaseVisionBarcode> list) {
                            Logger5.log("size: " + list.size());
                            // The first raw value that isValidCode accepts wins and break skips
                            // the rest; no new report is posted from here.
                            for (FirebaseVisionBarcode barcode : list) {
                                Logger5.log("from Firebase: " + barcode.getRawValue());
                                if (Logger5.isValidCode(barcode.getRawValue())) {
                                    lastResult = barcode.getRawValue();
                                    closeDetector();
                                    break;
                                }
                            }
                        }
                    });

                }
            }
        }).execute();
    }

    public interface ResultCallback {
        void onResult(String result);
    }
}
