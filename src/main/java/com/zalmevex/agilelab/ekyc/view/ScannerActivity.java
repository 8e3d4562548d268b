package com.zalmevex.agilelab.ekyc.view;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calvetix.sdk.ekyc.fingercapture.fingerscan.PidOptionParser;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

/**
 * The eKYC fingerprint capture through a vendor's RD service: it starts the RD service's capture
 * with the vendor's PID options as soon as it is created (or the download dialog when the
 * service is not installed), and hands the PID data that comes back to ScannerBaseActivity.
 */
public abstract class ScannerActivity extends ScannerBaseActivity {

    private static final int RD_CAPTURE_REQUEST = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            handleIntent();
        }
    }

    private void handleIntent() {
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        if (!TextUtils.isEmpty(getVendorPackageName())) {
            intent.setPackage(getVendorPackageName());
        }
        List<ResolveInfo> readers = getPackageManager().queryIntentActivities(intent, 0);
        if (readers.isEmpty()) {
            dismissProgressDialog();
            showAppDownloadDialog();
            return;
        }
        try {
            intent.putExtra("PID_OPTIONS", getPIDXml());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivityForResult(intent, RD_CAPTURE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RD_CAPTURE_REQUEST) {
            return;
        }
        Bundle extras = data != null ? data.getExtras() : null;
        if (resultCode != RESULT_OK || extras == null) {
            finishWithError(3, "Please capture again.");
            return;
        }
        HashMap<String, String> pidData = new PidOptionParser().parseOtpRes(extras.getString("PID_DATA"));
        processData(pidData);
    }

    public abstract String getPIDXml() throws NoSuchAlgorithmException;
}
