// A stand-in for MaterialBarcodeScanner (com.edwardvanraak:MaterialBarcodeScanner), not the
// library: the builder of a scan, keeping the settings that the app gives it (see
// MaterialBarcodeScanner for what a scan does here).
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

public class MaterialBarcodeScannerBuilder {
    Activity activity;
    boolean autoFocus;
    boolean bleep;
    boolean backCamera;
    boolean centerTracker;
    String text;
    MaterialBarcodeScanner.OnResultListener resultListener;

    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBleep(boolean bleep) {
        this.bleep = bleep;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBackCamera() {
        this.backCamera = true;
        return this;
    }

    public MaterialBarcodeScannerBuilder withCenterTracker() {
        this.centerTracker = true;
        return this;
    }

    public MaterialBarcodeScannerBuilder withText(String text) {
        this.text = text;
        return this;
    }

    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        this.resultListener = listener;
        return this;
    }

    public MaterialBarcodeScanner build() {
        return new MaterialBarcodeScanner(this);
    }
}
