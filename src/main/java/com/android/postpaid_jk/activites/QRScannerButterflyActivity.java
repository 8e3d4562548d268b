/*
 * Shows a ZXing scanner view full screen and returns the text of the first code it decodes as the
 * "qrdata" extra with RESULT_OK. The camera runs between onResume and onPause, so it is released
 * whenever the screen leaves the foreground.
 */
package com.android.postpaid_jk.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.zxing.Result;

public class QRScannerButterflyActivity extends Activity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;
    private boolean isAadhaar;
    private Handler handler;
    private Runnable ocrRunnable;

    @Override
    public void handleResult(Result result) {
        final Intent intent = new Intent();
        intent.putExtra("qrdata", result.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler and runnable are created only when the launching intent carries extras.
        if (getIntent().getExtras() != null) {
            isAadhaar = getIntent().getExtras().getBoolean("isAadhaar", false);
            handler = new Handler();
            // When run, it adds isOCR true to the launching intent itself and finishes with
            // RESULT_CANCELED, returning that intent.
            ocrRunnable = new Runnable() {
                @Override
                public void run() {
                    final Intent i = getIntent();
                    i.putExtra("isOCR", true);
                    setResult(Activity.RESULT_CANCELED, i);
                    finish();
                }
            };
        }

        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered again before each camera start, because onResume runs after
        // every pause.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
