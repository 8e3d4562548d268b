package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.android.postpaid_jk.homes.HomesWebActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.cocp.view.customer.CustomerCOCP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Continue an order by its id: the signed-in agent's old-journey Book Your Number tile (flowId 25)
 * asks for the order id, refuses a blank one, and opens the Homes web app on the typed order, which
 * fetches it and hands its customer and sub-order back to the menu; the SIM delivery COCP tile
 * (flowId 29) asks for the order and task ids, refuses a blank task id, and opens the COCP journey
 * on them once the master lists are in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderIdJobTest {

    @After
    public void signOut() {
        ParsedExternalAppResult.setValue(null);
    }

    /** The old-journey home of the signed-in agent, and the dialog of its tile. */
    private static DialogFragment openTile(HomeActivity[] home, int flowId) {
        home[0] = AppStart.oldJourney();
        while (shadowOf(home[0]).getNextStartedActivityForResult() != null | shadowOf(home[0]).getNextStartedActivity() != null) {
            // the screens started on the way to the home are behind
        }
        AppStart.tapTile(home[0], flowId);
        AppStart.waitFor(() -> home[0].getSupportFragmentManager().findFragmentByTag("orderId_Dialog") != null, "the order id dialog");
        DialogFragment dialog = (DialogFragment) home[0].getSupportFragmentManager().findFragmentByTag("orderId_Dialog");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aHomesOrderIdBringsTheOrdersCustomerAndSubOrderBack() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        DialogFragment dialog = openTile(home, 25);

        // A blank id stays on the dialog with an error.
        dialog.getDialog().findViewById(R.id.btn_orderid_submit).performClick();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Please enter a valid Order ID",
                ((TextInputLayout) dialog.getDialog().findViewById(R.id.til_orderid)).getError().toString());

        ((EditText) dialog.getDialog().findViewById(R.id.et_orderid)).setText("HO-3001");
        dialog.getDialog().findViewById(R.id.btn_orderid_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult homes = shadowOf(home[0]).getNextStartedActivityForResult();
        assertEquals(HomesWebActivity.class.getName(), homes.intent.getComponent().getClassName());
        assertEquals(3121, homes.requestCode);

        // The Homes web app fetches the order and hands its postpaid sub-order back to the menu.
        Activity web = Robolectric.buildActivity(HomesWebActivity.class, homes.intent).setup().get();
        idleUntil(web::isFinishing);
        assertEquals(231, shadowOf(web).getResultCode());
        Bundle order = shadowOf(web).getResultIntent().getBundleExtra("extra_bundle");
        assertEquals("HO-3001", order.getString("extra_homes_order_id"));
        assertEquals("HO-3001-1", order.getString("extra_homes_sub_order_id"));
        assertEquals("Meera Nair", order.getString("extra_homes_customer_name"));
        assertEquals("9876512345", order.getString("homes_selected_msisdn"));
        assertEquals("retail_new", order.getString("connectionType"));
    }

    @Test
    public void aSimDeliveryOrderOpensTheCocpJourneyOnItsIds() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        DialogFragment dialog = openTile(home, 29);

        ((EditText) dialog.getDialog().findViewById(R.id.et_lead_id)).setText("LEAD-5512");
        dialog.getDialog().findViewById(R.id.btn_orderid_submit).performClick();
        assertEquals("Please enter a valid Task ID",
                ((TextInputLayout) dialog.getDialog().findViewById(R.id.til_taskid)).getError().toString());
        assertNull(shadowOf(home[0]).getNextStartedActivity());

        ((EditText) dialog.getDialog().findViewById(R.id.et_taskid)).setText("TASK-77");
        dialog.getDialog().findViewById(R.id.btn_orderid_submit).performClick();
        ShadowActivity.IntentForResult[] cocp = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (cocp[0] = shadowOf(home[0]).getNextStartedActivityForResult()) != null);
        assertNotNull("the master lists never came, CustomerCOCP did not open", cocp[0]);
        assertEquals(CustomerCOCP.class.getName(), cocp[0].intent.getComponent().getClassName());
        assertEquals(121, cocp[0].requestCode);
        assertEquals("LEAD-5512", cocp[0].intent.getStringExtra("LEADID"));
        assertEquals("TASK-77", cocp[0].intent.getStringExtra("taskId"));
        assertTrue(cocp[0].intent.getBooleanExtra("isStoreDelievery", false));
        assertEquals(28.6519, cocp[0].intent.getDoubleExtra("latitude", 0), 1e-6);
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertNotNull(com.android.postpaid_jk.MyApplication.getInstance().getMasterLov().getCircleLov());
    }
}
