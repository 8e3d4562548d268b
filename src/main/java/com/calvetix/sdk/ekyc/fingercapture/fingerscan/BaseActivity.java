/*
 * Each reader wrapper subclasses this activity and supplies only its RD service package, so the
 * capture flow is the same for every vendor. Creation or a new intent calls requestCapture, which
 * either sends the standard RD capture intent for a result or shows the download dialog. The reply
 * goes through onActivityResult, then PidOptionParser, then processData, then sendData, which
 * calls the FingerCapture singleton's callback and finishes. The PID options and the callback are
 * both read from that singleton, so it must be set up before the activity starts.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;

import java.util.HashMap;
import java.util.List;

/**
 * Activity with no UI of its own behind each reader's wrapper: it asks the reader's RD service
 * (getVendorPackageName) for a fingerprint capture with the wrapper's PID options (getPIDXml), and
 * reports the PID block or the failure to FingerCapture's callback, then closes. Without the RD
 * service installed it offers the store download.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Log tag for the capture error and the debug dump of the PID reply.
     */
    private static final String TAG = "fingerlibrary";
    /**
     * Ties the RD service's reply to this request in onActivityResult; any other request code is
     * treated as a failed capture.
     */
    private static final int REQUEST_CAPTURE = 1001;

    /**
     * An empty name leaves the capture intent without a package, so any installed RD service that
     * handles the action may answer.
     */
    public abstract String getVendorPackageName();

    /**
     * The PID options of one finger in format 0 with a 10 s timeout, the PID version and
     * environment of FingerCapture, and its wadh for KYC captures.
     */
    public String getPIDXml() {
        // Reads version, environment, isKYC and wadh from the shared FingerCapture settings at
        // call time, so changes made there before a capture take effect.
        FingerCapture settings = FingerCapture.getInstance();
        StringBuilder opts = new StringBuilder()
                .append("<PidOptions ver=\"1.0\"><Opts fCount=\"1\" format=\"0\" pidVer=\"")
                .append(settings.version)
                .append("\" timeout=\"10000\" env=\"")
                .append(settings.environment)
                .append('"');
        // Only KYC captures carry wadh; a plain authentication sends the options without it.
        if (settings.isKYC) {
            opts.append(" wadh=\"").append(settings.wadh).append('"');
        }
        return opts.append("/><CustOpts></CustOpts></PidOptions>").toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity, for example after rotation, does not send a second request; the
        // result of the first one is still delivered to onActivityResult.
        if (savedInstanceState == null) {
            requestCapture();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching a running instance starts another capture.
        requestCapture();
    }

    private void requestCapture() {
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
        if (!TextUtils.isEmpty(getVendorPackageName())) {
            intent.setPackage(getVendorPackageName());
        }
        // An empty match list means no RD service is installed for this action and package, which
        // leads to the download dialog.
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfos.size() > 0) {
            try {
                // If building the options throws, the error is logged and the intent is still sent
                // without PID_OPTIONS.
                intent.putExtra("PID_OPTIONS", getPIDXml());
            } catch (Exception e) {
                LogUtility.logE(TAG, e.getMessage(), true, e);
            }
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            showAppDownloadDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, an unknown request code, or a reply without extras all end as the
        // retry failure with code 3.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String pidData = data.getExtras().getString("PID_DATA");
            if (ErrorCode.DEBUG) {
                LogUtility.logD(TAG, pidData, true);
            }
            // parseOtpRes returns an empty map for an unreadable reply, which processData also
            // reports as a retry.
            processData(new PidOptionParser().parseOtpRes(pidData));
            return;
        }
        sendData(null, 3, "Please capture again.");
    }

    /** errCode "0" is a capture; any other code is reported with its errInfo. */
    void processData(HashMap<String, String> pidDetails) {
        if (pidDetails == null || pidDetails.size() == 0) {
            sendData(null, 3, "Please capture again.");
            return;
        }
        String errCode = pidDetails.get("errCode");
        // A missing errCode fails this comparison and is reported as a failure, with the text
        // "null : ...".
        if ("0".equals(errCode)) {
            // A success is reported with code 0 and the message "100", prefixed with the device
            // line.
            sendData(new PidOptionParser().convertHashMapToPIDBean(pidDetails), 0, "100");
        } else {
            sendData(null, 3, errCode + " : " + pidDetails.get("errInfo"));
        }
    }

    /**
     * The message always starts with the vendor name from GlobalSetting. If no callback is
     * registered, the result is dropped but the activity still finishes.
     */
    public void sendData(final PIDBean pidBean, final int errorCode, final String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FingerCapture.getInstance().mCallBackInterface != null) {
                    FingerCapture.getInstance().mCallBackInterface.pidData(pidBean, errorCode,
                            "Device : " + GlobalSetting.deviceVendor.name() + "\n" + errorMsg);
                }
            }
        });
        // From the UI thread, as in onActivityResult, runOnUiThread runs the callback at once, so
        // the callback fires before finish.
        finish();
    }

    private void showAppDownloadDialog() {
        // The dialog uses its own theme, so its look does not depend on the activity's theme.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        new AlertDialog.Builder(themedContext)
                .setTitle("Download Required")
                .setMessage("Biometric Device application not installed. \n\nKindly download from Play Store to proceed.")
                .setPositiveButton("Download", (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the vendor's store page through the market scheme; the flags keep the
                    // store in its own task and out of this activity's history.
                    Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getVendorPackageName()));
                    goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToPlayStore);
                    } catch (ActivityNotFoundException e) {
                        // Falls back to the web store page when no app handles market links.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getVendorPackageName())));
                    }
                    // Each way out of the dialog finishes the activity without calling the capture
                    // callback, so the activity never stays open as a blank screen.
                    finish();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(true)
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
