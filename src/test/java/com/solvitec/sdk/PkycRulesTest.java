/*
 * Opens the pKYC task list with variants of the shared loan answer and checks which task Start
 * opens next and which delivery verdict is shown once every task is done. Also checks that the
 * address proof capture hands the camera an output URI from the SDK's file provider, and how
 * LenderErrorCodes maps codes to retry and message text.
 */
package com.solvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.solvitec.sdk.ekyc.activities.PoaFrontCaptureActivity;

import com.solvitec.sdk.pkyc.activities.AadhaarFrontCaptureActivity;
import com.solvitec.sdk.pkyc.activities.PkycTasksActivity;
import com.solvitec.sdk.utils.LenderErrorCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the lender KYC rests on: the task list opens the first unfinished task, and once
 * all are done it says whether the product may be delivered (only when the lender passed the pKYC);
 * the lender's error codes decide whether the agent may retry, and which message is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PkycRulesTest {

    /**
     * Each replace targets the exact "false" text in LOAN, so a true argument flips that flag and
     * false leaves it as it was. If LOAN's wording ever changes, the replace silently matches
     * nothing and the flag stays false.
     */
    private static String loan(boolean pkycSuccess, boolean validated, boolean photo, boolean nach) {
        return PkycTasksTest.LOAN
                .replace("\"is_pkyc_success\":false", "\"is_pkyc_success\":" + pkycSuccess)
                .replace("\"pkyc_validation\":{\"completed\":false", "\"pkyc_validation\":{\"completed\":" + validated)
                .replace("\"pkyc_image_upload\":{\"completed\":false", "\"pkyc_image_upload\":{\"completed\":" + photo)
                .replace("\"nach_upload\":{\"completed\":false", "\"nach_upload\":{\"completed\":" + nach);
    }

    /**
     * The intent is built the way the SDK builds it, and setup runs the screen through resume so
     * view visibility is already decided.
     */
    private static PkycTasksActivity open(String loanJson) {
        return Robolectric.buildActivity(PkycTasksActivity.class, PkycTasksTest.taskListIntent(loanJson)).setup().get();
    }

    @Test
    public void taskListOpensTheNextTaskAndDecidesDelivery() {
        // With only the details check done, Start skips the QR scan and opens the Aadhaar front
        // capture, the first unfinished task.
        PkycTasksActivity validated = open(loan(false, true, false, false));
        validated.findViewById(R.id.solvitec_sdk_pkyc_done).performClick();
        Intent next = shadowOf(validated).getNextStartedActivity();
        assertEquals(AadhaarFrontCaptureActivity.class.getName(), next.getComponent().getClassName());

        // When all three tasks are done and the pKYC passed, the OK message shows, Start is hidden
        // and Exit takes its place.
        PkycTasksActivity passed = open(loan(true, true, true, true));
        assertEquals(View.VISIBLE, passed.findViewById(R.id.solvitec_sdk_layout_ok_deliver).getVisibility());
        assertEquals(View.GONE, passed.findViewById(R.id.solvitec_sdk_layout_do_not_deliver).getVisibility());
        assertEquals(View.GONE, passed.findViewById(R.id.solvitec_sdk_pkyc_done).getVisibility());
        assertEquals(View.VISIBLE, passed.findViewById(R.id.solvitec_sdk_pkyc_exit).getVisibility());

        // This differs from the passing case only in is_pkyc_success, so that flag alone turns the
        // verdict to do not deliver.
        PkycTasksActivity failed = open(loan(false, true, true, true));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.solvitec_sdk_layout_do_not_deliver).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.solvitec_sdk_layout_ok_deliver).getVisibility());
    }

    @Test
    public void addressProofCaptureHandsTheCameraAFileOfTheSdk() {
        Context context = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted before the screen is built, since the click
        // is expected to start the camera intent straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Robolectric's package manager resolves nothing by itself; registering an activity for
        // ACTION_IMAGE_CAPTURE gives the capture intent somewhere to go. The test never checks the
        // names.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PoaFrontCaptureActivity poa = Robolectric.buildActivity(PoaFrontCaptureActivity.class,
                new Intent(context, PoaFrontCaptureActivity.class).putExtra("ADF_NUMBER", "ADF1")
                        .putExtra("DOCUMENT_TYPE_KEY", "PASSPORT")).setup().get();
        poa.findViewById(R.id.solvitec_sdk_poa_capture).performClick();

        Intent capture = shadowOf(poa).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT is where the camera writes the photo; its authority shows the file is
        // shared through the SDK's file provider.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.solvitec.sdk.ekyc.fileprovider", photo.getAuthority());
    }

    @Test
    public void lenderErrorCodesDecideRetryAndMessage() {
        Context context = RuntimeEnvironment.getApplication();

        // "300" and "K-100" allow a retry; "EM01" and a code missing from the table do not, so
        // unknown codes default to no retry.
        assertTrue(LenderErrorCodes.isRetryRequired("300"));
        assertTrue(LenderErrorCodes.isRetryRequired("K-100"));
        assertFalse(LenderErrorCodes.isRetryRequired("EM01"));
        assertFalse(LenderErrorCodes.isRetryRequired("unknown"));

        // The retry text is the code's own message, a newline, the generic error prefix and then
        // the code, e.g. "…\n" + prefix + "931".
        assertEquals(context.getString(R.string.solvitec_sdk_retry_msg_931) + "\n"
                + context.getString(R.string.federal_sdk_error) + "931",
                LenderErrorCodes.errorRetryMsg(context, "931"));
        // Code 933 shows the 930 message while the suffix keeps the real code, so several codes
        // can share one text.
        assertEquals(context.getString(R.string.solvitec_sdk_federal_error_930) + "\n"
                + context.getString(R.string.federal_sdk_error) + "933",
                LenderErrorCodes.getFederalErrorCodes(context, "933"));
        // A code with no entry gets only the common message, with no code suffix.
        assertEquals(context.getString(R.string.federal_sdk_error_common),
                LenderErrorCodes.getFederalErrorCodes(context, "no-such-code"));
    }
}
