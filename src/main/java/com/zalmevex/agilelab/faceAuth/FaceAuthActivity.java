/*
 * Starts a face capture through any installed app that answers the face capture action, and
 * reports the outcome through inherited helpers. handleIntent encodes the request, encrypted or
 * plain as EKycManager decides, and launches it with request code 1201. onActivityResult matches
 * that code and either forwards the returned "response" string to handleCaptureResponse or reports
 * failure code 3. When no app answers, the progress is dismissed and a download dialog is shown. A
 * capture starts on a fresh create and again on every new intent.
 */
package com.zalmevex.agilelab.faceAuth;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EKycManager;
import unnamed.RequestEncoder;
import unnamed.StringResourceIds;

public final class FaceAuthActivity extends FaceAuthBaseActivity {
    /**
     * Holds no members; it exists only so the class has a static Companion instance.
     */
    public static final FaceAuthActivity.Companion Companion = new FaceAuthActivity.Companion(null);
    public Map<Integer, View> viewCache3 = new LinkedHashMap<>();

    private void handleIntent() {
        Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Flags 0 means no extra filtering; a non-empty list means at least one installed app can
        // take the intent.
        List<ResolveInfo> resolveInfoList = this.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfoList.size() > 0) {
            try {
                if (EKycManager.Companion.getInstance().isEnabled()) {
                    // Both branches use the same key and environment; only the encoding differs,
                    // chosen by the isEnabled flag.
                    intent.putExtra("request", RequestEncoder.Encoder.encodeRequestEncrypted(RequestEncoder.Encoder.getKey(), EKycManager.Companion.getInstance().getEnvironment()));
                } else {
                    intent.putExtra("request", RequestEncoder.Encoder.encodeRequest(RequestEncoder.Encoder.getKey(), EKycManager.Companion.getInstance().getEnvironment()));
                }
                // 1201 is the code onActivityResult checks; changing it here needs the same change
                // there.
                this.startActivityForResult(intent, 1201);
            } catch (Exception e) {
                // Covers a failure while encoding or launching. The progress is closed and a null
                // message falls back to the string resource before the toast. The failure is
                // reported with code 3.
                this.dismissCaptureProgress();
                String msg = e.getMessage();
                if (msg == null) {
                    msg = this.getString(StringResourceIds.something_went_wrong);
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                this.onCaptureFailed(3, msg);
            }
        } else {
            // No capture app is installed, so nothing is launched and the user is offered the
            // download dialog.
            this.dismissCaptureProgress();
            this.showAppDownloadDialog();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1201 with RESULT_OK and a non-null "response" extra reaches
        // handleCaptureResponse; every other path reports failure 3 with the same retry text.
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String response = extras.getString("response");
                    if (response != null) {
                        // The raw response string is passed on unparsed.
                        this.handleCaptureResponse(response);
                    } else {
                        this.onCaptureFailed(3, "Please capture again.");
                    }

                    // Returning here keeps the extras path from also reaching the fallback failure
                    // below.
                    return;
                }
            }

            // Reached when the result Intent or its extras are null.
            this.onCaptureFailed(3, "Please capture again.");
        } else {
            this.onCaptureFailed(3, "Please capture again.");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the capture already started answers through onActivityResult.
        if (savedInstanceState == null || this.getPackageManager().queryIntentActivities(new Intent("in.gov.uidai.rdservice.face.CAPTURE"), 0).isEmpty()) {
            // Also runs on a recreation when no app answers the capture action, so the download
            // dialog is shown again.
            this.handleIntent();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent starts a fresh capture through the same path as onCreate.
        this.handleIntent();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
