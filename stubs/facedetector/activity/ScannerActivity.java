/*
 * A stand-in for the face detector library's ScannerActivity (facedetector.activity), not the
 * library: it has no camera to take the photo with, so it ends at once with RESULT_CANCELED, which
 * the callers treat as a photo that was not taken.
 */
package facedetector.activity;

import android.app.Activity;
import android.os.Bundle;

public class ScannerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
