/*
 * Entry screen offering two ways to reach AadhaarDetailsCaptureActivity, both forwarding the ADF
 * number. Scanning starts QRScanActivity, parses its QR_SCAN_RESULT extra with
 * PkycHelper.parseUidQRCodeXml, and passes the parsed name and DOB on as extras. Manual entry
 * opens the capture screen with no prefill. When the capture screen returns any result other than
 * RESULT_CANCELED, this screen finishes with result 1.
 */
package com.solvitec.sdk.pkyc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvitec.sdk.R;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.pkyc.utilities.UidQRCode;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class AadhaarDetailsQRScanActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The two request codes let onActivityResult tell a scan result apart from a capture-screen
     * result.
     */
    public static final int QR_CODE_REQUEST = 105;
    public static final int AADHAAR_DETAIL_CAPTURE_REQUEST = 106;

    private String adfNumber;

    private Button btnScanAadhaarQr;
    private TextView txtEnterManuallyLink;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A scan can fail in three ways, each shown as its own toast: a cancelled result, a
            // missing data intent, or a parse that returns null.
            if (requestCode == QR_CODE_REQUEST) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "Failed to scan the QR code, Please choose to enter manually.", Toast.LENGTH_SHORT).show();
                } else if (data != null) {
                    String qrContent = data.getStringExtra("QR_SCAN_RESULT");
                    // XML or IO errors thrown by the parser are caught at the end of this method
                    // and shown as a read-error toast. The capture screen is then not started.
                    UidQRCode qrCode = PkycHelper.parseUidQRCodeXml(qrContent);
                    if (qrCode != null) {
                        Intent intent = new Intent(this, AadhaarDetailsCaptureActivity.class);
                        intent.putExtra("ADF_NUMBER", adfNumber);
                        intent.putExtra("LENDER_PKYC_AADHAAR_NAME", qrCode.getUidQRName());
                        intent.putExtra("LENDER_PKYC_AADHAAR_DOB", qrCode.getUidQRDob());
                        startActivityForResult(intent, AADHAAR_DETAIL_CAPTURE_REQUEST);
                    } else {
                        Toast.makeText(this, "Failed to scan the QR code.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Failed to scan the QR code.    ", Toast.LENGTH_SHORT).show();
                }
            }

            // Any result other than RESULT_CANCELED counts as success here, including the 1 set by
            // the capture screen. Leaving the capture screen with Back returns RESULT_CANCELED, so
            // this screen stays open.
            if (requestCode == AADHAAR_DETAIL_CAPTURE_REQUEST && resultCode != Activity.RESULT_CANCELED) {
                setResult(1);
                finish();
            }
        } catch (XmlPullParserException e) {
            Toast.makeText(this, "Error while reading from the QR code.    ", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Error while reading from the QR code.    ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.solvitec_sdk_scan_aadhaar_details) {
            Intent intent = new Intent(this, QRScanActivity.class);
            startActivityForResult(intent, QR_CODE_REQUEST);
        }

        if (v.getId() == R.id.solvitec_sdk_enter_manually) {
            Intent intent = new Intent(this, AadhaarDetailsCaptureActivity.class);
            intent.putExtra("ADF_NUMBER", adfNumber);
            startActivityForResult(intent, AADHAAR_DETAIL_CAPTURE_REQUEST);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.solvitec_sdk_activity_aadhaar_details_qrscan);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
            PkycHelper.customizeActionBar(this, ab);

        Bundle b = getIntent().getExtras();
        // With no extras, adfNumber stays null and is forwarded as null to the capture screen.
        if (b != null)
            adfNumber = b.getString("ADF_NUMBER");

        btnScanAadhaarQr = findViewById(R.id.solvitec_sdk_scan_aadhaar_details);
        btnScanAadhaarQr.setOnClickListener(this);

        txtEnterManuallyLink = findViewById(R.id.solvitec_sdk_enter_manually);
        txtEnterManuallyLink.setOnClickListener(this);
    }
}
