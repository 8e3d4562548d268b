// A stand-in for MaterialBarcodeScanner (com.edwardvanraak:MaterialBarcodeScanner), not the
// library: only the members that the app calls. A scan opens the phone's back camera and reads its
// preview frames with ZXing (instead of Google Vision's detector) until a code is in sight; the
// listener then gets it, on the main thread, as a Barcode with its text. The scan ends without
// an answer when the scanning activity finishes first (the user backed out).
package com.edwardvanraak.materialbarcodescanner;

import android.hardware.Camera;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class MaterialBarcodeScanner {

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    private final MaterialBarcodeScannerBuilder builder;

    MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    public void startScan() {
        final OnResultListener listener = builder.resultListener;
        if (listener == null) {
            return;
        }
        final Camera camera = Camera.open(0);
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] frame, Camera lens) {
                if (builder.activity != null && (builder.activity.isFinishing() || builder.activity.isDestroyed())) {
                    camera.release();
                    return;
                }
                Camera.Size size = lens.getParameters().getPreviewSize();
                Result read;
                try {
                    read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                            frame, size.width, size.height, 0, 0, size.width, size.height, false))), hints);
                } catch (Exception nothingInSight) {
                    return;
                }
                camera.release();
                Barcode barcode = new Barcode();
                barcode.rawValue = read.getText();
                barcode.displayValue = read.getText();
                listener.onResult(barcode);
            }
        });
        camera.startPreview();
    }
}
