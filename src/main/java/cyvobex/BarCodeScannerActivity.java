/*
 * Runs a full-screen ZXing camera scanner limited to ten barcode formats and hands the first
 * decoded text back to the caller. onCreate builds the view and sets the formats, onResume
 * registers this activity as the result handler and starts the camera, and onPause stops it.
 * handleResult puts the text in the "barcode" extra with RESULT_OK and finishes, so one launch
 * yields one result.
 */
package cyvobex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.zxing.Result;
import kotlin.jvm.internal.Intrinsics;
import me.dm7.barcodescanner.core.IViewFinder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarCodeScannerActivity extends Activity implements ZXingScannerView.ResultHandler {
   /**
    * Has no fields or methods beyond its constructors.
    */
   public static final Companion Companion = new Companion(null);
   private ZXingScannerView scannerView;
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   public void handleResult(Result result) {
      // Throws at once if the library passes a null result, before any intent is built.
      Intrinsics.checkNotNullParameter(result, "result");
      Intent intent = new Intent();
      intent.putExtra("barcode", result.getText());
      this.setResult(RESULT_OK, intent);
      this.finish();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // An anonymous subclass is used only to override how the viewfinder overlay is created.
      ZXingScannerView view = new ZXingScannerView(this) {
         public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

         // Moves the viewfinder up by 90.
         @Override
         protected IViewFinder createViewFinderView(Context context) {
            IViewFinder viewFinder = super.createViewFinderView(context);
            viewFinder.setViewFinderOffset(-90);
            // The check runs after setViewFinderOffset has already used viewFinder.
            Intrinsics.checkNotNullExpressionValue(viewFinder, "viewfinderView");
            return viewFinder;
         }
      };
      this.scannerView = view;
      this.setContentView(view);
      // Formats not added here, QR_CODE among them, are not decoded by this scanner.
      List<BarcodeFormat> formats = new ArrayList<>();
      formats.add(BarcodeFormat.EAN_13);
      formats.add(BarcodeFormat.EAN_8);
      formats.add(BarcodeFormat.RSS_14);
      formats.add(BarcodeFormat.CODE_39);
      formats.add(BarcodeFormat.CODE_93);
      formats.add(BarcodeFormat.CODE_128);
      formats.add(BarcodeFormat.ITF);
      formats.add(BarcodeFormat.CODABAR);
      formats.add(BarcodeFormat.DATA_MATRIX);
      formats.add(BarcodeFormat.PDF_417);
      ZXingScannerView scanner = this.scannerView;
      // Passes because scannerView was assigned just above.
      Intrinsics.checkNotNull(scanner);
      scanner.setFormats(formats);
   }

   public void onPause() {
      super.onPause();
      BarcodeScannerView view = this.scannerView;
      // Stopping the camera here frees it while the activity is not in the foreground; onResume
      // starts it again.
      if (view != null) {
         view.stopCamera();
      }

   }

   public void onResume() {
      super.onResume();
      ZXingScannerView scanner = this.scannerView;
      Intrinsics.checkNotNull(scanner);
      // The result handler is registered again on every resume, before view.startCamera(), so scans made
      // after coming back from the background still reach this activity.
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
