/*
 * Activity that runs a camera barcode scan and returns the raw value to its caller as the "qrdata"
 * extra with RESULT_OK, or RESULT_CANCELED with "isOCR" set to true on failure. The barcode field
 * also serves as a state flag shared by onCreate, the result listener and the lifecycle callbacks.
 */
package com.zalmevex.cocp.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.vision.barcode.Barcode;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;

public class SimpleScannerActivity extends Activity {

  private boolean aadhaar;
  private Barcode barcode;

  public void returnFailure() {
    logMessage("onFail");
    // Returns the launching intent itself with the flag added, so the caller gets its own extras
    // back along with it.
    Intent intent = getIntent();
    intent.putExtra("isOCR", true);
    setResult(Activity.RESULT_CANCELED, intent);
    finish();

  }

  public void returnSuccess(String data) {
    logMessage("onSuccess");
    Intent intent = new Intent();
    intent.putExtra("qrdata",data);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if(getIntent().getExtras() != null) {
      aadhaar = getIntent().getExtras().getBoolean("isAadhaar", false);
    }

    // A non-null placeholder, so the first onResume after creation does not report failure before
    // scanning has started.
    barcode = new Barcode();
    new MaterialBarcodeScannerBuilder()
            .withActivity(this)
            .withAutoFocus(true)
            .withBleep(true)
            .withBackCamera()
            .withCenterTracker()
            .withText("Scanning...")
            .withResultListener(new MaterialBarcodeScanner.OnResultListener() {

              @Override
              public void onResult(Barcode location) {

                try {

                  barcode = location;
                  if (barcode == null) {
                    returnFailure();
                    return;
                  }

                  String result = barcode.rawValue;

                  if (result == null) {
                    returnFailure();
                    return;
                  }
                  logMessage("Barcode: " + result);
                  returnSuccess(result);
                } catch (Exception e) {}
              }
            })
            .build()
            .startScan();
  }

  // Logging is disabled.
  private void logMessage(String message) {
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Clearing it here makes the next onResume finish with failure unless onResult has stored a
    // non-null barcode in the meantime.
    barcode = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(barcode == null){
      returnFailure();
    }
  }

}
