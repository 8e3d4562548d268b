package com.cyvobex.numberpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CartCatalogRoutes;
import standin.CartServiceRoutes;
import standin.CartTaskRoutes;
import standin.PreToPostRoutes;

/**
 * A number for a new connection: on the task list of a new cart, NUMBER SELECTION opens
 * the number picker on the connection's plan; the agent opens the list of the store's numbers,
 * searches them by the sum of their digits (without a sum: its message), picks one, types the
 * SIM's number and reserves it: the cart service closes the connection's number task with the
 * number and SIM. The other ways of picking (a port-in, an eSIM, a prepaid number moved to
 * postpaid) close it too.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerJobTest {

    @After
    public void signOut() {
        CartCatalogRoutes.clear();
    }

    @Test
    public void aNumberOfTheStoreIsReservedForTheConnection() {
        Activity[] screens = picker();
        Activity picker = screens[1];
        View screen = NewJourney.layOut(picker);
        NewJourney.click(screen.findViewById(NewJourney.id(picker, "rbNew")));
        NewJourney.click(screen.findViewById(NewJourney.id(picker, "text_input_end_icon")));
        assertTrue(NewJourney.await(picker, () -> NewJourney.find(NewJourney.layOut(picker), "9812300022") != null));
        // A search by the sum of the digits needs the sum: without one the sheet says so.
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), "Sum of All"));
        Dialog sums = ShadowDialog.getLatestDialog();
        NewJourney.click(NewJourney.layOut(sums).findViewById(NewJourney.id(picker, "btnProceed")));
        assertTrue(NewJourney.await(picker, () -> ShadowDialog.getLatestDialog() != sums
                && NewJourney.texts(NewJourney.layOut(ShadowDialog.getLatestDialog())).contains("Please enter a sum value between 0 to 9")));
        ShadowDialog.getLatestDialog().dismiss();
        // with one, the numbers whose digits sum to it (down to one digit: 9812300022, not 9812300011)
        NewJourney.type(sums.findViewById(NewJourney.id(picker, "etSearchText")), "9");
        NewJourney.click(sums.findViewById(NewJourney.id(picker, "btnProceed")));
        assertTrue(NewJourney.await(picker, () -> !sums.isShowing() && NewJourney.find(NewJourney.layOut(picker), "9812300011") == null
                && NewJourney.find(NewJourney.layOut(picker), "9812300022") != null));

        View proceed = picker.findViewById(NewJourney.id(picker, "btnProceed"));
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), "9812300022"));
        NewJourney.click(proceed);
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "edSimNumber")), "8991000000000000012");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnReserve")));
        assertTrue(NewJourney.await(picker, picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        JsonObject clob = numberClob(screens[0]);
        assertEquals("9812300022", clob.getAsJsonObject("numberInfo").get("number").getAsString());
        assertEquals("8991000000000000012", clob.get("simNumber").getAsString());
    }

    /**
     * MNP: the customer's number of another operator; the number picker finds its operator and
     * circle, the agent adds the product it had, its UPC code and date and the new SIM, and Done
     * closes the connection's number task with the port-in.
     */
    @Test
    public void aNumberOfAnotherOperatorIsPortedIn() {
        Activity[] screens = picker();
        Activity picker = screens[1];
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "rbMnp")));

        NewJourney.type(picker.findViewById(NewJourney.id(picker, "etMobileNumber")), "9899012345");
        TextView operator = picker.findViewById(NewJourney.id(picker, "etPrevOp"));
        assertTrue(NewJourney.await(picker, () -> "Vodafone Idea".contentEquals(operator.getText())));
        assertEquals("DL", ((TextView) picker.findViewById(NewJourney.id(picker, "etPrevCircle"))).getText().toString());
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "etMobileNumber2")), "9899012345");
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "etExisting")), "Prepaid");
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "etUPC")), "VD123456");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "tilUPCTime")));
        Dialog dates = ShadowDialog.getLatestDialog();
        NewJourney.click(NewJourney.layOut(dates).findViewById(com.google.android.material.R.id.confirm_button));
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "etSimNo")), "8991000000000000034");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnDoneMnp")));

        assertTrue(NewJourney.await(picker, picker::isFinishing));
        JsonObject port = numberClob(screens[0]).getAsJsonObject("mnpInfo");
        assertEquals("9899012345", port.get("number").getAsString());
        assertEquals("VI", port.get("previousOperatorId").getAsString());
        assertEquals("VD123456", port.get("upcCode").getAsString());
        assertEquals("8991000000000000034", port.get("simNo").getAsString());
    }

    /**
     * eSIM (the store offers postpaid eSIMs): a number of the store on the phone's eSIM; the EID
     * typed gets an eSIM profile, whose ICCID is the connection's SIM, and Reserve closes the task
     * with the number, the EID and the ICCID.
     */
    @Test
    public void aNumberOfTheStoreGoesOnTheCustomersEsim() {
        Activity[] screens = picker();
        Activity picker = screens[1];
        View screen = NewJourney.layOut(picker);
        NewJourney.click(screen.findViewById(NewJourney.id(picker, "rbNew")));
        NewJourney.click(screen.findViewById(NewJourney.id(picker, "text_input_end_icon")));
        assertTrue(NewJourney.await(picker, () -> NewJourney.find(NewJourney.layOut(picker), "9812300033") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(picker), "9812300033"));
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnProceed")));

        NewJourney.click(NewJourney.layOut(picker).findViewById(NewJourney.id(picker, "rbESim")));
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "edEidNumber")), "89049032000001000000012345678901");
        TextView sim = picker.findViewById(NewJourney.id(picker, "edSimNumber"));
        assertTrue(NewJourney.await(picker, () -> "8991000000000000501".contentEquals(sim.getText())));
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnReserve")));
        assertTrue(NewJourney.await(picker, picker::isFinishing));
        JsonObject clob = numberClob(screens[0]);
        assertEquals("9812300033", clob.getAsJsonObject("numberInfo").get("number").getAsString());
        assertEquals("89049032000001000000012345678901", clob.get("eid").getAsString());
        assertEquals("8991000000000000501", clob.get("simNumber").getAsString());
    }

    /**
     * Prepaid to postpaid: the customer's prepaid number; its benefit (the remaining validity),
     * the OTP texted to it, and the new SIM; Done closes the task with the number's prepaid line.
     */
    @Test
    public void aPrepaidNumberMovesToPostpaid() {
        Activity[] screens = picker();
        Activity picker = screens[1];
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "rbP2P")));
        NewJourney.type(NewJourney.layOut(picker).findViewById(NewJourney.id(picker, "etMobileNumber")), "9812345690");
        NewJourney.click(picker.findViewById(NewJourney.id(picker, "btnRequestOtp")));
        assertTrue(NewJourney.await(picker, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(NewJourney.id(picker, "benefitAmountTv")) != null));
        Dialog benefit = ShadowDialog.getLatestDialog();
        assertTrue(NewJourney.texts(NewJourney.layOut(benefit)).toString(), NewJourney.texts(benefit.getWindow().getDecorView()).toString().contains("68"));
        NewJourney.click(benefit.findViewById(NewJourney.id(picker, "btnProceed")));
        assertTrue(NewJourney.await(picker, () -> PreToPostRoutes.sentOtp("9812345690") != null && ShadowDialog.getLatestDialog() != benefit
                && ShadowDialog.getLatestDialog().findViewById(NewJourney.id(picker, "edOtp")) != null));
        Dialog otp = ShadowDialog.getLatestDialog();
        NewJourney.type(otp.findViewById(NewJourney.id(picker, "edOtp")), PreToPostRoutes.sentOtp("9812345690"));
        NewJourney.click(otp.findViewById(NewJourney.id(picker, "btnSubmitOtp")));
        View done = picker.findViewById(NewJourney.id(picker, "btnDone"));
        assertTrue(NewJourney.await(picker, () -> done.getVisibility() == View.VISIBLE));
        NewJourney.type(picker.findViewById(NewJourney.id(picker, "etNewSimNo")), "8991000000000000077");
        NewJourney.click(done);

        assertTrue(NewJourney.await(picker, picker::isFinishing));
        JsonObject moved = numberClob(screens[0]).getAsJsonObject("p2pInfo");
        assertEquals("9812345690", moved.get("msisdn").getAsString());
        assertEquals("8991000900012345690", moved.get("simNo").getAsString());
        assertEquals("8991000000000000077", moved.get("newSimNo").getAsString());
    }

    /** A new cart of one ₹ 499 connection: its task list and, from its NUMBER SELECTION, the number picker. */
    private static Activity[] picker() {
        Activity tasks = NewJourney.newCart(AppStart.newJourney(), "\u20b9 499", 1, "Asha Verma", "9876501234");
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(tasks), "NUMBER SELECTION"));
        Activity picker = NewJourney.next(tasks);
        assertTrue(picker instanceof NumberPickerActivity);
        assertTrue(NewJourney.await(picker, () -> NewJourney.texts(NewJourney.layOut(picker)).contains("NUMBER SELECTION PP499 Unlimited 499")));
        return new Activity[] {tasks, picker};
    }

    /** The clob of the connection's NUMBER SELECTION task, once closed, as the cart service keeps it. */
    private static JsonObject numberClob(Activity tasks) {
        String cartId = tasks.getIntent().getBundleExtra("bundleExtra").getString("cartId");
        JsonObject item = CartServiceRoutes.subItem(CartTaskRoutes.tasks(cartId).getAsJsonArray("productItems")
                .get(0).getAsJsonObject().get("cartSubItemId").getAsString());
        JsonObject task = item.getAsJsonArray("tasks").get(1).getAsJsonObject();
        assertEquals("Closed", task.get("status").getAsString());
        return task.getAsJsonObject("clob");
    }
}
