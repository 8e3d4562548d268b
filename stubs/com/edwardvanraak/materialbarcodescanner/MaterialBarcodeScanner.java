// A stand-in for MaterialBarcodeScanner (com.edwardvanraak:MaterialBarcodeScanner), not the
// library: only the members that the app calls. There is no camera here, so a scan ends at once,
// on the main thread, with no barcode (the listener gets null), as a scan the user gave up.
package com.edwardvanraak.materialbarcodescanner;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;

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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(null);
            }
        });
    }
}
