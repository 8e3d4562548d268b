package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputLayout;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.zalmevex.agilelab.eactivation.controller.ButterflyCOIPFragment;
import com.zalmevex.agilelab.eactivation.controller.ButterflyForm;
import com.google.gson.JsonObject;

import com.zalmevex.agilelab.eactivation.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PostpaidCafRoutes;
import standin.PreToPostRoutes;
import unnamed.CafFragment;

import unnamed.ViewIds9;

/**
 * Prepaid to postpaid, child connection: the Postpaid tile's family child (flowId 3) makes
 * HomeActivity ask for the parent's number in ChildMigrationDialogFragment; the number goes to the
 * eCAF postpaid service's parent check (a number too short is refused). A child of a parent on the
 * new CRM gets the Butterfly form; with the family add-on plan chosen past its boosters, its CAF goes
 * in under the parent's number. The
 * plain "Pre to Post" tile (flowId 8) opens the Butterfly pre-to-post form on its CAF number, where
 * the prepaid number is verified with the OTP sent to it (a wrong OTP is refused) and its prepaid
 * SIM and IMSI come into the CAF. The rest of the form goes as the Butterfly postpaid CAF's (ButterflyForm): the
 * customer's photo and passport go up, and her details and address are typed in; the plan step
 * (the Butterfly plan screen's bill plans and boosters), the new SIM, PAN and both declarations
 * lead to the submitted CAF: the finish screen shows its CAF number, and the server holds the
 * pre-to-post CAF of the converted number with its old and new SIM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreToPostChildJobTest {

    @Test
    public void aPrepaidNumberVerifiedWithItsOtpGoesThroughTheButterflyFormToItsPreToPostCaf() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        AppStart.tapTile(home, 8);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ButterflyCOIPFragment, "the pre-to-post form");
        Fragment coip = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + coip, coip instanceof ButterflyCOIPFragment);
        waitFor(() -> ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class) != null && TransactionEcafButterflyBean.getInstance().getCafNum() != null);
        String interactionId = com.android.postpaid_jk.MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        assertEquals(PostpaidCafRoutes.CAFS.get(interactionId), TransactionEcafButterflyBean.getInstance().getCafNum());

        // The prepaid number gets an OTP; a wrong one is refused, the one sent verifies the number.
        View form = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class).requireView();
        Button send = form.findViewById(ViewIds9.btn_send_otp);
        ((EditText) form.findViewById(ViewIds9.et_P2P_number)).setText("9812345690");
        send.performClick();
        waitFor(() -> "Verify OTP".contentEquals(send.getText()));
        String otp = PreToPostRoutes.sentOtp("9812345690");
        ((EditText) form.findViewById(ViewIds9.et_p2p_OTP)).setText(String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        send.performClick();
        String refused = "The OTP entered is incorrect. Please try again.";
        waitFor(() -> refused.equals(messageOf(ShadowDialog.getLatestDialog())));
        assertEquals(refused, messageOf(ShadowDialog.getLatestDialog()));
        ((EditText) form.findViewById(ViewIds9.et_p2p_OTP)).setText(otp);
        send.performClick();
        waitFor(() -> form.findViewById(ViewIds9.tvCheck).getVisibility() == View.VISIBLE);
        // The prepaid line's SIM and IMSI go into the CAF.
        assertEquals("8991000900012345690", ((EditText) form.findViewById(ViewIds9.et_old_sim_number)).getText().toString());
        assertEquals("404100900012390", com.android.postpaid_jk.beans.TransactionBean.getInstance().getImsiNumber());

        // The rest of the form as for a new connection: the customer's photo and proof go up, her
        // details and address (its pin code's city and state from the server) are typed in.
        Fragment customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        ButterflyForm.facePhoto(home, form.findViewById(ViewIds9.iv_live_photo), interactionId, "user_image");
        ButterflyForm.passport(home, customer, interactionId);
        View details = form.findViewById(ViewIds9.container_customer_details_custom_view);
        ButterflyForm.name(details, "Kavita", "Rao", "9811122233");
        ButterflyForm.birthAndFather(details, 1988, 1, 9, "Mohan Rao");
        ButterflyForm.address(details);
        assertEquals("Delhi", ((TextView) details.findViewById(R.id.et_state)).getText().toString());

        // The plan step: the Butterfly plan screen's MyPlan, past its boosters; the new SIM, her
        // other details and PAN; her declaration's OTP texted to her alternate number; the
        // retailer's photo and declaration; Submit: the CAF of the converted number goes in.
        ButterflyForm.plan(home, customer, 0);
        assertEquals("MyPlan 599", ((EditText) form.findViewById(ViewIds9.et_my_plan)).getText().toString());
        ((EditText) form.findViewById(ViewIds9.et_sim)).setText("8991860098765432101F");
        View summary = ButterflyForm.pan(coip, ButterflyForm.otherDetails(coip, customer, "kavita.rao@example.com"), "BQRPR7315K");
        ButterflyForm.customerDeclaration(summary, "9811122233");
        String cafNumber = PostpaidCafRoutes.CAFS.get(interactionId);
        assertEquals("Transaction Number/CAF Number : " + cafNumber, ButterflyForm.retailerAndSubmit(home, coip, summary, interactionId));
        JsonObject submitted = PostpaidCafRoutes.SUBMITTED.get(cafNumber).getAsJsonObject("transactionBean");
        assertEquals("9812345690", submitted.get("selectedMSISDN").getAsString());
        assertEquals("PreToPost", submitted.get("customerOrderSubType").getAsString());
        assertEquals("8991000900012345690", submitted.get("oldSim").getAsString());
        assertEquals("8991860098765432101F", submitted.get("simNumber").getAsString());
        assertEquals("BQRPR7315K", PostpaidCafRoutes.SUBMITTED.get(cafNumber).getAsJsonObject("personalBean").get("pan").getAsString());
    }

    @Test
    public void aChildOfAMigratedParentGoesThroughTheButterflyFormToItsCafUnderTheParent() throws Exception {
        Fragment coip = butterflyFormOfAChildOf("9812345675");
        HomeActivity home = (HomeActivity) coip.requireActivity();
        String interactionId = com.android.postpaid_jk.MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        Fragment customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        View form = customer.requireView();
        ButterflyForm.facePhoto(home, form.findViewById(ViewIds9.iv_live_photo), interactionId, "user_image");
        ButterflyForm.passport(home, customer, interactionId);
        View details = form.findViewById(ViewIds9.container_customer_details_custom_view);
        ButterflyForm.name(details, "Anil", "Joshi", "9811122244");
        ButterflyForm.birthAndFather(details, 1995, 6, 21, "Ramesh Joshi");
        ButterflyForm.address(details);

        // The child's own number: the store's numbers (the screen searches them as it opens), the first one reserved.
        String number = ButterflyForm.reserveNumber(home, form);

        // The family add-on plans, past the second one's boosters; the new SIM, PAN, declarations:
        // the child's CAF goes in on its number, under the parent's.
        ButterflyForm.plan(home, customer, 1);
        assertEquals("Family add-on 299", ((EditText) form.findViewById(ViewIds9.et_my_plan)).getText().toString());
        ((EditText) form.findViewById(ViewIds9.et_sim)).setText("8991860098765432102F");
        View summary = ButterflyForm.pan(coip, ButterflyForm.otherDetails(coip, customer, "anil.joshi@example.com"), "BQRPJ7316K");
        ButterflyForm.customerDeclaration(summary, "9811122244");
        String cafNumber = PostpaidCafRoutes.CAFS.get(interactionId);
        assertEquals("Transaction Number/CAF Number : " + cafNumber, ButterflyForm.retailerAndSubmit(home, coip, summary, interactionId));
        JsonObject submitted = PostpaidCafRoutes.SUBMITTED.get(cafNumber);
        assertEquals("9812345675", submitted.getAsJsonObject("personalBean").get("parentMsisdn").getAsString());
        assertEquals(number, submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertEquals("8991860098765432102F", submitted.getAsJsonObject("transactionBean").get("simNumber").getAsString());
    }

    /**
     * The family-child tile (flowId 3, POSTPAID_CHILD) with a parent on the new CRM: the child's
     * Butterfly form (ButterflyCOIPFragment), once its CAF number request is answered.
     */
    private static Fragment butterflyFormOfAChildOf(String parentNumber) throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        // Postpaid opens its row of plans; its family child asks for the parent's number.
        AppStart.tapTile(home, 1);
        AppStart.tapTile(home, 3);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("number_Dialog") != null, "the parent's number");
        Dialog dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("number_Dialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_msisdn)).setText(parentNumber.substring(0, 5));
        dialog.findViewById(R.id.btn_msisdn_submit).performClick();
        assertEquals("Please enter a valid Msisdn.", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.til_misidn)).getError()));
        ((EditText) dialog.findViewById(R.id.et_msisdn)).setText(parentNumber);
        dialog.findViewById(R.id.btn_msisdn_submit).performClick();

        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ButterflyCOIPFragment);
        Fragment coip = home.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class) != null && ButterflyForm.find(coip, CafFragment.class) != null);
        // The form asks for a CAF number first and takes the signed answer's.
        String interactionId = com.android.postpaid_jk.MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        waitFor(() -> PostpaidCafRoutes.CAFS.get(interactionId) != null
                && PostpaidCafRoutes.CAFS.get(interactionId).equals(TransactionEcafButterflyBean.getInstance().getCafNum()));
        assertEquals(PostpaidCafRoutes.CAFS.get(interactionId), TransactionEcafButterflyBean.getInstance().getCafNum());
        idle();
        return coip;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String messageOf(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
