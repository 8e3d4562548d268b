/*
 * Runs one face capture through an external capture app and hands the outcome back through the
 * FaceDataInterface held by the FaceCapture singleton. onCreate or onNewIntent calls handleIntent,
 * which checks that the capture action resolves, attaches a PID options request built for KYC or
 * plain auth, and starts the capture for a result. onActivityResult passes the returned XML to
 * handleCaptureResponse, and sends a missing result to handleFailure. Certain error codes and a
 * missing capture app lead to the base class dialogs, which finish the activity from their
 * buttons, while delivered results and failures finish it directly.
 */
package com.garnerex.core.faceauth;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.zalmevex.apblib.R;
import com.garnerex.core.faceauth.model.CaptureResponse;
import com.garnerex.core.faceauth.model.FacePIdParser;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.core.faceauth.utils.Utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FaceAuthActivity extends FaceAuthBaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Request code checked in onActivityResult; results for any other code are treated as
     * failures.
     */
    private static final int CAPTURE_REQ_CODE = 1201;

    private final void handleCaptureResponse(String xmlResponse) {
        try {
            FacePIdParser parser = new FacePIdParser();
            CaptureResponse response = parser.parseOtpRes(xmlResponse);
            // False only for error 103 outside web mode. Example: errCode 103, not success, not
            // from web skips to the upgrade dialog at the end, while the same code from web is
            // passed on like any other.
            if (FaceCapture.Companion.getInstance().isFromWeb() || response.isSuccess() || response.getErrCode() != 103) {
                // Codes 850 and 860 go to the upgrade dialog in every mode; the dialog paths
                // return without finishing, so the activity stays under the dialog.
                if (response.getErrCode() != 850 && response.getErrCode() != 860) {
                    FaceDataInterface faceDataInterface = FaceCapture.Companion.getInstance().getFaceDataInterface();
                    Unit unit = null;
                    if (faceDataInterface != null) {
                        faceDataInterface.onFaceDataResult(response, response.getErrCode(), response.getErrInfo());
                        unit = Unit.INSTANCE;
                    }
                    // A toast stands in only when no callback is registered.
                    if (unit == null) {
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // The success event is logged whenever error info is non-empty, even if the
                    // response itself reports a failure.
                    if (response.getErrInfo() != null && (!response.getErrInfo().isEmpty())) {
                        int errCode = response.getErrCode();
                        String errInfo = response.getErrInfo();
                        logFirebaseEventsSuccess(errCode, errInfo);
                    }
                    finish();
                    return;
                }
                String errInfo2 = response.getErrInfo();
                showAppUpgradeDialog(errInfo2);
                return;
            }
            String errInfo3 = response.getErrInfo();
            showAppUpgradeDialog(errInfo3);
            return;
        } catch (Exception em) {
            String message = em.getMessage();
            if (message != null) {
                logFirebaseEventsFailure(-1, message);
            }
            FaceDataInterface faceDataInterface2 = FaceCapture.Companion.getInstance().getFaceDataInterface();
            if (faceDataInterface2 != null) {
                faceDataInterface2.onFaceDataResult(null, -1, getString(R.string.something_went_wrong));
            }
        }
        finish();
    }

    /**
     * Used for every result that carries no response XML: reports code -1, logs a failure event
     * and finishes.
     */
    private final void handleFailure() {
        FaceDataInterface faceDataInterface = FaceCapture.Companion.getInstance().getFaceDataInterface();
        Unit unit = null;
        if (faceDataInterface != null) {
            faceDataInterface.onFaceDataResult(null, -1, getString(R.string.something_went_wrong));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        String string = getString(R.string.something_went_wrong);
        logFirebaseEventsFailure(-1, string);
        finish();
    }

    private final void handleIntent() {
        Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PackageManager packageManager = getPackageManager();
        // Only checks that some activity resolves the action; no request is built when none does.
        List<ResolveInfo> packageInfoList = packageManager.queryIntentActivities(intent, 0);
        if (packageInfoList.size() > 0) {
            try {
                // Each mode has its own PID options builder, both given a fresh random number and
                // the singleton's environment, which is null if neither init nor setEnvironment
                // ran.
                if (FaceCapture.Companion.getInstance().isKYC()) {
                    Utils.Companion companion = Utils.Companion;
                    intent.putExtra("request", companion.createPidOptionForKUA(companion.getRandomNumber(), FaceCapture.Companion.getInstance().getEnvironment()));
                } else {
                    Utils.Companion companion2 = Utils.Companion;
                    intent.putExtra("request", companion2.createPidOptionForAuth(companion2.getRandomNumber(), FaceCapture.Companion.getInstance().getEnvironment()));
                }
                // On a successful start the activity stays open until onActivityResult.
                startActivityForResult(intent, CAPTURE_REQ_CODE);
                return;
            } catch (Exception em) {
                String message = em.getMessage();
                if (message != null) {
                    logFirebaseEventsFailure(-1, message);
                }
                FaceDataInterface faceDataInterface = FaceCapture.Companion.getInstance().getFaceDataInterface();
                if (faceDataInterface != null) {
                    faceDataInterface.onFaceDataResult(null, -1, getString(R.string.something_went_wrong));
                } else {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                finish();
                return;
            }
        }
        // With no capture app, web callers get code 103 and a not-installed message, while others
        // see the download dialog; no analytics event is logged on this path.
        if (FaceCapture.Companion.getInstance().isFromWeb()) {
            FaceDataInterface faceDataInterface2 = FaceCapture.Companion.getInstance().getFaceDataInterface();
            if (faceDataInterface2 != null) {
                faceDataInterface2.onFaceDataResult(null, 103, getString(R.string.facerd_app_not_installed_msg));
            }
            finish();
            return;
        }
        showAppDownloadDialog();
    }

    private final void logFirebaseEventsFailure(int errorCode, String errorMessage) {
        Bundle bundle = new Bundle();
        // The code is stored as a string here but as an int in the success event, so readers of
        // FACE_RD_ERROR_CODE meet both types.
        bundle.putString("FACE_RD_ERROR_CODE", String.valueOf(errorCode));
        bundle.putString("FACE_RD_ERROR_MESSAGE", errorMessage);
        FaceDataInterface faceDataInterface = FaceCapture.Companion.getInstance().getFaceDataInterface();
        if (faceDataInterface != null) {
            faceDataInterface.logFirebaseEvent("FACE_RD_FAILURE", bundle);
        }
    }

    private final void logFirebaseEventsSuccess(int errorCode, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("FACE_RD_ERROR_CODE", errorCode);
        bundle.putString("FACE_RD_ERROR_MESSAGE", errorMessage);
        FaceDataInterface faceDataInterface = FaceCapture.Companion.getInstance().getFaceDataInterface();
        if (faceDataInterface != null) {
            faceDataInterface.logFirebaseEvent("FACE_RD_SUCCESS", bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, non-OK results and missing data or extras all end in handleFailure.
        if (requestCode == CAPTURE_REQ_CODE && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String response = extras.getString("response");
                if (response != null) {
                    handleCaptureResponse(response);
                    return;
                } else {
                    handleFailure();
                    return;
                }
            }
            handleFailure();
            return;
        }
        handleFailure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the capture already started answers through onActivityResult.
        if (savedInstanceState == null || getPackageManager().queryIntentActivities(new Intent("in.gov.uidai.rdservice.face.CAPTURE"), 0).isEmpty()) {
            handleIntent();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent starts a fresh capture request.
        handleIntent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
