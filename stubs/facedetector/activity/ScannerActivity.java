/*
 * A stand-in for the face detector library's ScannerActivity (facedetector.activity), not the
 * library: it takes the photo as the face capture stand-in does (the next frame of the phone's
 * camera preview, no face or background detection) and answers in the same forms.
 */
package facedetector.activity;

import capture.face.com.facelibrary.View.FaceCaptureActivity;

public class ScannerActivity extends FaceCaptureActivity {
}
