package com.android.postpaid_jk.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Scanning, postpaid form: the butterfly QR scanner shows the camera scanner and hands the
 * text of the first code it reads back to the form as "qrdata".
 */
@RunWith(RobolectricTestRunner.class)
public class QRScannerButterflyActivityTest {

    @Test
    public void returnsTheScannedTextToTheForm() {
        QRScannerButterflyActivity activity = Robolectric.buildActivity(QRScannerButterflyActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ZXingScannerView);

        activity.handleResult(new Result("<PrintLetterBarcodeData uid=\"xxxxxxxx1234\"/>", null, null, BarcodeFormat.QR_CODE));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("<PrintLetterBarcodeData uid=\"xxxxxxxx1234\"/>", shadowOf(activity).getResultIntent().getStringExtra("qrdata"));
    }
}
