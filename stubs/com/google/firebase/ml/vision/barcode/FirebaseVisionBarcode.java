// A stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), not the library:
// a barcode found in an image, with the text it holds.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    private final String rawValue;

    public FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
