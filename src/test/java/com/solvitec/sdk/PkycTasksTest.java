package com.solvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.solvitec.sdk.pkyc.activities.AadhaarBackCaptureActivity;
import com.solvitec.sdk.pkyc.activities.AadhaarDetailsCaptureActivity;
import com.solvitec.sdk.pkyc.activities.AadhaarDetailsQRScanActivity;
import com.solvitec.sdk.pkyc.activities.AadhaarFrontCaptureActivity;
import com.solvitec.sdk.pkyc.activities.NachImageCaptureActivity;
import com.solvitec.sdk.pkyc.activities.PkycTasksActivity;
import com.solvitec.sdk.pkyc.intentservice.PhotoUploadService;
import com.solvitec.sdk.webservice.parser.GetLoanParser;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Lender pKYC, from the README's example: a host app starts SolvitecSDK for an order of
 * the pKYC lender whose flow is on; the SDK opens the task list, and Start opens the first task,
 * the Aadhaar details check. Typed in by hand, a blank name is refused, a wrong year of birth is
 * refused for another try; the customer's name and year of birth pass the loan service's check,
 * and the task list, fetching the loan again, ticks the check off. The Aadhaar card's two sides
 * and the NACH mandate, photographed with the phone's camera, go up to the loan service; with
 * all three tasks done and the pKYC passed, the task list says the product may be delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class PkycTasksTest {

    static final String LOAN = "{\"loan_info\":{\"loan_ref_id\":\"ADF-1001\",\"is_pkyc_success\":false,\"is_flow_enabled\":true},"
            + "\"lender_info\":{\"lender_code\":\"LENDER_CLIX_AIRTEL\",\"lender_name\":\"Clix\"},"
            + "\"event_info\":{\"pkyc_validation\":{\"completed\":false,\"applicable\":true},"
            + "\"pkyc_image_upload\":{\"completed\":false,\"applicable\":true},"
            + "\"nach_upload\":{\"completed\":false,\"applicable\":true}}}";

    /** The intent with which the SDK starts the pKYC task list for a loan answer. */
    static Intent taskListIntent(String loanJson) {
        GetLoanParser loan = new Gson().fromJson(loanJson, GetLoanParser.class);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PkycTasksActivity.class);
        intent.putExtra("ADF_NUMBER", loan.loan_info.getLoan_ref_id());
        intent.putExtra("LOAN_INFO_KEY", loan.loan_info);
        intent.putExtra("EVENT_INFO_KEY", loan.event_info);
        return intent;
    }

    @Test
    public void aPkycLoansCustomerDoesTheTasksAndTheProductMayBeDelivered() throws ReflectiveOperationException {
        LenderHost host = Robolectric.buildActivity(LenderHost.class).setup().get();
        host.verifyCustomer("PO-4102");
        PkycTasksActivity tasks = ApbHome.next(host, PkycTasksActivity.class);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.solvitec_sdk_layout_delivery_checklist).getVisibility());
        tasks.findViewById(R.id.solvitec_sdk_pkyc_done).performClick();
        AadhaarDetailsQRScanActivity scan = ApbHome.next(tasks, AadhaarDetailsQRScanActivity.class);
        scan.findViewById(R.id.solvitec_sdk_enter_manually).performClick();
        AadhaarDetailsCaptureActivity details = ApbHome.next(scan, AadhaarDetailsCaptureActivity.class);

        EditText name = details.findViewById(R.id.solvitec_sdk_pkyc_aadhaar_name);
        details.findViewById(R.id.solvitec_sdk_submit_aadhaar_details).performClick();
        assertEquals(details.getString(R.string.solvitec_sdk_name_as_aadhaar), String.valueOf(name.getError()));
        name.setText("Ramesh Kumar");
        ((CheckBox) details.findViewById(R.id.solvitec_sdk_cb_dob_only_year)).setChecked(true);
        // a year of birth that is not the loan's is refused, and may be typed again
        EditText year = details.findViewById(R.id.solvitec_sdk_txt_dob_year_only);
        year.setText("1991");
        details.findViewById(R.id.solvitec_sdk_submit_aadhaar_details).performClick();
        ApbHome.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the retry");
        TextView retry = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(com.solvitec.sdk.utils.LenderErrorCodes.errorRetryMsg(details, "EVA01"), retry.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
        year.setText("1990");
        details.findViewById(R.id.solvitec_sdk_submit_aadhaar_details).performClick();
        ApbHome.until(details::isFinishing, "the Aadhaar details check");

        shadowOf(scan).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        shadowOf(tasks).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), null);
        ImageView validation = tasks.findViewById(R.id.solvitec_sdk_kyc_validation_chk);
        ApbHome.until(() -> shadowOf(validation.getDrawable()).getCreatedFromResId() == R.drawable.solvitec_sdk_checkbox_check,
                "the Aadhaar details check ticked off");

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(tasks.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        findPictureFoldersAgain();
        tasks.findViewById(R.id.solvitec_sdk_pkyc_done).performClick();
        AadhaarFrontCaptureActivity front = ApbHome.next(tasks, AadhaarFrontCaptureActivity.class);
        front.findViewById(R.id.solvitec_sdk_capture_aadhaar_front).performClick();
        photograph(front);
        AadhaarBackCaptureActivity back = ApbHome.next(front, AadhaarBackCaptureActivity.class);
        back.findViewById(R.id.solvitec_sdk_capture_aadhaar_back).performClick();
        photograph(back);
        upload(back);
        shadowOf(front).receiveResult(back.getIntent(), shadowOf(back).getResultCode(), null);
        shadowOf(tasks).receiveResult(front.getIntent(), shadowOf(front).getResultCode(), null);
        ImageView photo = tasks.findViewById(R.id.solvitec_sdk_photo_kyc_upload_chk);
        ApbHome.until(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() == R.drawable.solvitec_sdk_checkbox_check,
                "the Aadhaar photo upload ticked off");

        tasks.findViewById(R.id.solvitec_sdk_pkyc_done).performClick();
        NachImageCaptureActivity nach = ApbHome.next(tasks, NachImageCaptureActivity.class);
        nach.findViewById(R.id.solvitec_sdk_nach_capture).performClick();
        ApbHome.allowed(nach);
        photograph(nach);
        upload(nach);
        shadowOf(tasks).receiveResult(nach.getIntent(), shadowOf(nach).getResultCode(), null);
        ImageView mandate = tasks.findViewById(R.id.solvitec_sdk_nach_mandate_upload_chk);
        ApbHome.until(() -> shadowOf(mandate.getDrawable()).getCreatedFromResId() == R.drawable.solvitec_sdk_checkbox_check,
                "the NACH upload ticked off");
        // the loan fetched again says the pKYC passed
        assertEquals("the ok to deliver message", View.VISIBLE, tasks.findViewById(R.id.solvitec_sdk_layout_ok_deliver).getVisibility());
        assertEquals(View.GONE, tasks.findViewById(R.id.solvitec_sdk_layout_do_not_deliver).getVisibility());
    }

    /**
     * Robolectric moves the external files folder after the app's providers started, and keeps the
     * file providers' folders from one test to the next: they look them up again, and so find
     * them where they are, as on a phone.
     */
    @After
    public void findPictureFoldersAgain() throws ReflectiveOperationException {
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /** The phone's camera takes the picture the screen asked for. */
    private static void photograph(Activity screen) {
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    /** Runs the upload the screen started, as Android would, until the screen closes. */
    private static void upload(Activity screen) {
        Intent upload = shadowOf(screen).getNextStartedService();
        assertEquals(PhotoUploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildIntentService(PhotoUploadService.class, upload).create().handleIntent();
        ApbHome.until(screen::isFinishing, "the upload");
    }
}
