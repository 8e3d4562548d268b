package com.zalmevex.cocp.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.CocpRoutes;
import unnamed.ConnectionDetailsFragment;
import unnamed.CustomerInfoFragment;
import unnamed.R;
import unnamed.ReservedNumberDetailFragment;

/**
 * Job 20 (onboard a corporate customer): from the launcher, the login and the dashboard's "Old
 * journey", the COCP SIM delivery tile (flowId 29) takes the order's lead and task ids and starts
 * CustomerCOCP; its customer information step fetches the lead's billing account and then the
 * account's company (records/cocp.json): company, addresses (their pin codes looked up), signatory
 * and the counts of connections with each operator; a CAF number is asked for the interaction. A
 * GSTIN taken off without the waiver is refused; Next submits the customer information for the CAF
 * and goes on to the connection details.
 */
@RunWith(RobolectricTestRunner.class)
public class CocpOnboardingJobTest {

    @Test
    public void aLeadsCompanyIsFilledFromItsBillingAccountAndSubmittedForItsCaf() {
        HomeActivity home = AppStart.oldJourney();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens that the home started on opening are behind
        }
        AppStart.tapTile(home, 29);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("orderId_Dialog") != null, "the order id dialog");
        DialogFragment ids = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("orderId_Dialog");
        ((EditText) ids.getDialog().findViewById(com.zalmevex.agilelab.eactivation.R.id.et_lead_id)).setText("LEAD-5512");
        ((EditText) ids.getDialog().findViewById(com.zalmevex.agilelab.eactivation.R.id.et_taskid)).setText("TASK-77");
        ids.getDialog().findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_orderid_submit).performClick();
        CustomerCOCP cocp = AppStart.next(home, CustomerCOCP.class);

        Fragment step = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        assertTrue(step instanceof CustomerInfoFragment);
        // the CAF number's answer read: its progress indicator gone, as the agent waits for it
        AppStart.waitFor(() -> "12".equals(text(step, R.id.tv_airtel_no)) && CocpRoutes.cafRequests().contains(cocp.getInteractionId())
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()),
                "the company of the lead's billing account");
        assertEquals("Asha Textiles Pvt Ltd", text(step, R.id.txtInpLay_organization_name));
        assertEquals("AAACA1234K", text(step, R.id.txtInpLay_panno));
        assertEquals("3", text(step, R.id.text_jio_no));
        assertEquals("0", text(step, R.id.text_bsnl_no));
        assertEquals("BA-7001", cocp.getBillingAcountId());

        // A GSTIN taken off, with no waiver ticked, is refused.
        TextInputLayout gstin = step.requireView().findViewById(R.id.txtInpLay_gstin_number);
        assertEquals("07AAACA1234K1Z5", gstin.getEditText().getText().toString());
        gstin.getEditText().setText("");
        step.requireView().findViewById(R.id.btn_next_info).performClick();
        assertEquals("Please update GST Number Or Check  \"GST Waiver not required\"", ShadowToast.getTextOfLatestToast());

        gstin.getEditText().setText("07AAACA1234K1Z5");
        step.requireView().findViewById(R.id.btn_next_info).performClick();
        AppStart.waitFor(() -> cocp.getSupportFragmentManager().findFragmentById(R.id.framelay) instanceof ConnectionDetailsFragment,
                "the connection details");
        String caf = cocp.getCafNumber();
        assertTrue(caf, caf.matches("CB\\d{8}"));
        assertEquals("Asha Textiles Pvt Ltd",
                CocpRoutes.CUSTOMER_INFO.get(caf).getAsJsonObject("companyDetails").get("organizationName").getAsString());
        assertEquals("12", CocpRoutes.CUSTOMER_INFO.get(caf).getAsJsonObject("operatorDetails").get("airtel").getAsString());

        // The connection details: the plans of the company's circle (DL), the services of the
        // account, the sub plans of the journey's lists; no plan picked is refused.
        Fragment connection = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        RecyclerView plans = connection.requireView().findViewById(R.id.recycler_view_plan);
        AppStart.waitFor(() -> rows(cocp, plans).size() == 2 && ((AutoCompleteTextView) connection.requireView()
                .findViewById(R.id.autoCompletedmonth)).getAdapter() != null, "the plans of the circle");
        assertEquals("[Corporate Voice 499, Corporate Data 799]", rows(cocp, plans).keySet().toString());
        connection.requireView().findViewById(R.id.btn_next).performClick();
        assertEquals("Please select a plan", ShadowToast.getTextOfLatestToast());
        rows(cocp, plans).get("Corporate Data 799").findViewById(R.id.plan_container).performClick();
        ((EditText) connection.requireView().findViewById(R.id.et_no_of_connection)).setText("2");
        AutoCompleteTextView services = connection.requireView().findViewById(R.id.autoCompletedServiceOpted);
        assertEquals("COCP SIMs", services.getAdapter().getItem(0));
        services.setText("COCP SIMs", false);
        AutoCompleteTextView subPlans = connection.requireView().findViewById(R.id.autoCompletedmonth);
        assertEquals("12 Months", subPlans.getAdapter().getItem(0));
        subPlans.setText("12 Months", false);
        connection.requireView().findViewById(R.id.btn_next).performClick();
        AppStart.waitFor(() -> cocp.getSupportFragmentManager().findFragmentById(R.id.framelay) instanceof ReservedNumberDetailFragment,
                "the number reservation");
    }

    /** The plan rows that the list shows, by plan name. */
    private static Map<String, View> rows(CustomerCOCP cocp, RecyclerView plans) {
        View screen = cocp.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 4000);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < plans.getChildCount(); i++) {
            rows.put(((TextView) plans.getChildAt(i).findViewById(R.id.txt_rent)).getText().toString(), plans.getChildAt(i));
        }
        return rows;
    }

    private static String text(Fragment step, int id) {
        EditText field = ((TextInputLayout) step.requireView().findViewById(id)).getEditText();
        return field == null ? null : field.getText().toString();
    }
}
