/*
 * Scans a QR code through a camera preview and returns its raw text. Each onResume builds a fresh
 * Play Services barcode detector limited to QR codes, plus a CameraSource that feeds it. It also
 * attaches a surface callback that starts the camera once the surface exists and camera permission
 * is held. onPause releases the source. The first frame containing a QR code ends the activity
 * with result code 1 and the text in the QR_SCAN_RESULT extra.
 */
package com.solvitec.sdk.pkyc.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.solvitec.sdk.R;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;

import java.io.IOException;


public class QRScanActivity extends AppCompatActivity {

    private static final int REQUEST_CAMERA_PERMISSION = 201;

    SurfaceView surfaceView;
    BarcodeDetector barcodeDetector;
    CameraSource cameraSource;
    SurfaceHolder.Callback surfaceCallback;

    private void startQRDetector() {
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // The preview size is only a request made to the camera source.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        // Removes the callback added on the previous resume, so a surface event cannot start a
        // camera source that onPause already released.
        if (surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    //noinspection MissingPermission

                    if (ContextCompat.checkSelfPermission(QRScanActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        // This class has no permission result handler. After the dialog closes,
                        // onResume runs again and starts the camera if the permission was granted.
                        ActivityCompat.requestPermissions(QRScanActivity.this, new
                                String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                cameraSource.stop();

            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> qrCodes = detections.getDetectedItems();

                // Detections can hold several codes at once; only the first entry in the array is
                // returned.
                if (qrCodes.size() != 0) {
                    Intent intent = new Intent().putExtra("QR_SCAN_RESULT", qrCodes.valueAt(0).rawValue);
                    setResult(1, intent);

                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_qrscan);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            PkycHelper.customizeActionBar(this, actionBar);
        }

        surfaceView = findViewById(R.id.sv_qr_scanner);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // cameraSource is created in onResume, which always comes before onPause, so it is set
        // here.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        startQRDetector();
        // When the surface already exists, surfaceCreated will not fire for the newly added
        // callback, so it is called directly.
        if (surfaceView.getHolder().getSurface().isValid()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            surfaceCallback.surfaceCreated(surfaceView.getHolder());
        }
    }

}
