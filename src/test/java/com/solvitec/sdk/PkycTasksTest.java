package com.solvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.solvitec.sdk.pkyc.activities.AadhaarDetailsQRScanActivity;
import com.solvitec.sdk.pkyc.activities.PkycTasksActivity;
import com.solvitec.sdk.webservice.parser.GetLoanParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 41 (lender pKYC): for a loan of the pKYC lender whose flow is on, the SDK opens the task list
 * with the loan's task state. With nothing done yet the screen asks for the tasks before delivery,
 * and Start opens the first task, the Aadhaar details check.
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
    public void taskListAsksForTheTasksAndStartsWithTheAadhaarCheck() {
        PkycTasksActivity activity = Robolectric.buildActivity(PkycTasksActivity.class, taskListIntent(LOAN)).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.solvitec_sdk_layout_delivery_checklist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.solvitec_sdk_layout_ok_deliver).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.solvitec_sdk_pkyc_done).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.solvitec_sdk_pkyc_exit).getVisibility());

        activity.findViewById(R.id.solvitec_sdk_pkyc_done).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AadhaarDetailsQRScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ADF-1001", next.getStringExtra("ADF_NUMBER"));
    }
}
