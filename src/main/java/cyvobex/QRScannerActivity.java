/*
 * Runs a ZXing camera scanner with no format list set and returns decoded text as the "qrdata"
 * extra with RESULT_OK. When the launch intent carries isAadhaar true, a Handler timeout is posted
 * on each resume and removed on each pause; if it fires, the activity ends with RESULT_CANCELED
 * and hands back its own launch intent marked isOCR. The handler and runnable are created only
 * when the intent has extras, and isAadhaar can only become true in that same branch, so the null
 * checks guarded by isAadhaar always pass.
 */
package cyvobex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.zxing.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QRScannerActivity extends Activity implements ZXingScannerView.ResultHandler {
   public static final Companion Companion = new Companion(null);
   private ZXingScannerView scannerView;
   private boolean isAadhaar;
   private Handler handler;
   private Runnable timeoutRunnable;
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   // Ends the scan with RESULT_CANCELED and isOCR set on the original intent.
   private static final void onScanTimeout(QRScannerActivity this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // getIntent returns the launch intent itself, so the caller gets back its original extras,
      // isAadhaar included, plus isOCR.
      Intent intent = this$0.getIntent();
      intent.putExtra("isOCR", true);
      this$0.setResult(RESULT_CANCELED, intent);
      this$0.finish();
   }

   public void handleResult(Result result) {
      Intrinsics.checkNotNullParameter(result, "result");
      Intent intent = new Intent();
      intent.putExtra("qrdata", result.getText());
      this.setResult(RESULT_OK, intent);
      this.finish();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getIntent().getExtras() != null) {
         Bundle extras = this.getIntent().getExtras();
         Intrinsics.checkNotNull(extras);
         this.isAadhaar = extras.getBoolean("isAadhaar", false);
         // The no-argument Handler binds to the Looper of the thread running onCreate, so the
         // timeout runs on that thread.
         this.handler = new Handler();
         this.timeoutRunnable = new Runnable() {
            public final void run() {
               QRScannerActivity.onScanTimeout(QRScannerActivity.this);
            }
         };
      }

      this.scannerView = new ZXingScannerView(this);
      this.setContentView(this.scannerView);
   }

   public void onPause() {
      super.onPause();
      if (this.isAadhaar) {
         Handler timeoutHandler = this.handler;
         Intrinsics.checkNotNull(timeoutHandler);
         Runnable timeout = this.timeoutRunnable;
         Intrinsics.checkNotNull(timeout);
         // Removing the pending timeout stops it from firing while paused; this also covers
         // handleResult, whose finish is followed by onPause.
         timeoutHandler.removeCallbacks(timeout);
      }

      BarcodeScannerView view = this.scannerView;
      if (view != null) {
         view.stopCamera();
      }

   }

   public void onResume() {
      super.onResume();
      // In Aadhaar mode the scan times out after 15 seconds.
      if (this.isAadhaar) {
         Handler timeoutHandler = this.handler;
         Intrinsics.checkNotNull(timeoutHandler);
         Runnable timeout = this.timeoutRunnable;
         Intrinsics.checkNotNull(timeout);
         // Each resume posts a fresh full delay, so a scan paused 10 s in gets another 15 s, not 5
         // s.
         timeoutHandler.postDelayed(timeout, 15000L);
      }

      ZXingScannerView scanner = this.scannerView;
      Intrinsics.checkNotNull(scanner);
      // Registered on every resume before startCamera so decoded results reach this activity.
      scanner.setResultHandler(this);
      BarcodeScannerView view = this.scannerView;
      if (view != null) {
         view.startCamera();
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
