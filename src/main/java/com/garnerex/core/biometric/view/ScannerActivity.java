/*
 * Base for vendors whose RD service takes the fingerprint capture action. On first creation, and
 * on each new intent, it checks that an app handles the action, sends the intent with the
 * subclass's PID options XML, and parses the returned PID_DATA into a map for processData. A
 * non-OK result, an unknown request code or missing extras all end in sendBiometricResult with
 * code "3", which reports the failure and finishes the activity.
 */
package com.garnerex.core.biometric.view;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.core.biometric.pidblock.PidOptionParser;
import com.garnerex.core.biometric.utils.GlobalSetting;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

public abstract class ScannerActivity extends ScannerBaseActivity {


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation from saved state the capture was already started, so it is launched
        // only when there is no saved state; this avoids a second request.
        if (savedInstanceState == null) {
            handleIntent();
        }
    }


    public void handleIntent() {
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        // An empty package name leaves the intent open to any app that handles the action.
        if (!TextUtils.isEmpty(getVendorPackageName())) {
            intent.setPackage(getVendorPackageName());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Querying first means a missing vendor app leads to the download dialog and not to an
        // ActivityNotFoundException from startActivityForResult.
        List<ResolveInfo> availableReaders = getPackageManager().queryIntentActivities(intent, 0);
        if (availableReaders.size() > 0) {
            try {
                // If building the XML throws, the error is only logged and the capture still
                // starts, without a PID_OPTIONS extra.
                intent.putExtra("PID_OPTIONS", getPIDXml());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onActivityResult accepts data only for request code 1001.
            startActivityForResult(intent, 1001);

        } else {
            showAppDownloadDialog();
        }
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // Every new intent starts a fresh capture, whatever extras it carries.
        handleIntent();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // If DNR is non-empty and the configured vendor is MORPHO, a fixed OTP is
                        // broadcast to one package. Broadcast failures are swallowed, so PID
                        // parsing below goes on either way.
                        if (!TextUtils.isEmpty(bundle.getString("DNR","")) && GlobalSetting.Companion.getDeviceVendor()==GlobalSetting.Vendor.MORPHO) {
                            Intent intent = new Intent("android.intent.action.SCL_RDSERVICE_OTP_RECIEVER");
                            intent.putExtra("OTP", "SCL-1234-1234-123");
                            intent.setPackage("com.scl.rdservice");
                            try {
                                sendBroadcast(intent);
                            } catch (Exception ignored) {

                            }
                        }
                        String response = bundle.getString("PID_DATA");
                        PidOptionParser pidOptionParser = new PidOptionParser();
                        HashMap<String, String> pidData = pidOptionParser.parseOtpRes(response);
                         processData(pidData);
                    } else {
                        sendBiometricResult("3", "Please capture again.", null);
                    }
                } else {

                    sendBiometricResult("3", "Please capture again.", null);
                }
            } else {

                sendBiometricResult("3", "Please capture again.", null);
            }
        } else {

            // A non-OK result, including a cancel, takes its message from a string resource; the
            // other failure paths use a literal string.
            sendBiometricResult("3", getString(R.string.capture_again), null);
        }
    }


    public abstract String getPIDXml() throws NoSuchAlgorithmException ;
}
