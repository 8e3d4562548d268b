package com.zalmevex.cocp.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.cocp.view.declaration.DeclarationCocpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import facedetector.activity.ScannerActivity;
import standin.CocpRoutes;
import standin.ImageRoutes;
import standin.ReverificationRoutes;
import unnamed.ConnectionDetailsFragment;
import unnamed.CustomerInfoFragment;
import unnamed.AddNumberFragment;
import unnamed.BulkUploadFragment;
import unnamed.CartListFragment;
import unnamed.DKYCCocpFragment;
import unnamed.EmailSendDialog;
import unnamed.OtpDialog;
import unnamed.ProofUploadDialog;
import unnamed.R;
import unnamed.ReserveNumberDialog;
import unnamed.ReservedNumberDetailFragment;

/**
 * Onboard a corporate customer: from the launcher, the login and the dashboard's "Old
 * journey", the COCP SIM delivery tile (flowId 29) takes the order's lead and task ids and starts
 * CustomerCOCP; its customer information step fetches the lead's billing account and then the
 * account's company (records/cocp.json): company, addresses (their pin codes looked up), signatory
 * and the counts of connections with each operator; a CAF number is asked for the interaction. A
 * GSTIN taken off without the waiver is refused; Next submits the customer information for the CAF
 * and goes on to the connection details: a plan of the company's circle, the number of connections
 * and the service; then the free numbers are reserved for the CAF up to that number, and with no
 * sheet of users uploaded the reserved numbers are listed for their users; Next makes them the
 * CAF's bulk request, which the cart lists, and the agreement e-mailed to the authorised signatory
 * opens the documents (dKYC): the signatory's details and each proof, photographed with the framed
 * document camera, are saved into the CAF's KYC draft; with all of them given, Submit opens the
 * declaration. There the customer's ticked declaration takes his live photo (its uncropped form
 * face-matched, then stamped and uploaded), his texted OTP, sent near the company's premises, and
 * the OTP mailed to him; then the POS's photo and OTP; Submit sends the order, and the app shows
 * the CAF number generated.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CocpOnboardingJobTest {

    @Test
    public void aLeadsCompanyIsFilledFromItsBillingAccountAndSubmittedForItsCaf() {
        CustomerCOCP cocp = leadsOrder();
        Fragment step = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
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
        Fragment connection = next(cocp, step.requireView().findViewById(R.id.btn_next_info), ConnectionDetailsFragment.class, "the connection details");
        String caf = cocp.getCafNumber();
        assertTrue(caf, caf.matches("CB\\d{8}"));
        assertEquals("Asha Textiles Pvt Ltd",
                CocpRoutes.CUSTOMER_INFO.get(caf).getAsJsonObject("companyDetails").get("organizationName").getAsString());
        assertEquals("12", CocpRoutes.CUSTOMER_INFO.get(caf).getAsJsonObject("operatorDetails").get("airtel").getAsString());

        // The connection details: the plans of the company's circle (DL), the services of the
        // account, the sub plans of the journey's lists; no plan picked is refused.
        RecyclerView plans = connection.requireView().findViewById(R.id.recycler_view_plan);
        AppStart.waitFor(() -> rows(cocp, plans).size() == 2 && ((AutoCompleteTextView) connection.requireView()
                .findViewById(R.id.autoCompletedmonth)).getAdapter() != null, "the plans of the circle");
        assertEquals("[Corporate Voice 499, Corporate Data 799]", rows(cocp, plans).keySet().toString());
        connection.requireView().findViewById(R.id.btn_next).performClick();
        assertEquals("Please select a plan", ShadowToast.getTextOfLatestToast());
        assertEquals("COCP SIMs", ((AutoCompleteTextView) connection.requireView().findViewById(R.id.autoCompletedServiceOpted)).getAdapter().getItem(0));
        assertEquals("12 Months", ((AutoCompleteTextView) connection.requireView().findViewById(R.id.autoCompletedmonth)).getAdapter().getItem(0));
        View reservation = connections(cocp, connection, 2);

        // Normal numbers: the free numbers of the pool; each one ticked is held for the CAF, a
        // third one is refused (2 connections).
        ReserveNumberDialog dialog = freeNumbers(cocp, reservation, "9871100003");
        assertEquals("[9871100001, 9871100002, 9871100003]",
                rows(dialogView(), dialog.findViewById(R.id.recycler_view), R.id.rb_item).keySet().toString());
        hold(reservation, dialog, "9871100001", "9871100003");
        assertEquals("Total Selected Number :  2", ((TextView) reservation.findViewById(R.id.total_count_pattern)).getText().toString());
        rows(dialogView(), dialog.findViewById(R.id.recycler_view), R.id.rb_item).get("9871100002").findViewById(R.id.rb_item).performClick();
        assertEquals("Mobile Number exceeds the Number of Connections opted", ShadowToast.getTextOfLatestToast());
        assertEquals(caf, CocpRoutes.BLOCKED.get("9871100001"));
        assertEquals(caf, CocpRoutes.BLOCKED.get("9871100003"));
        assertEquals(null, CocpRoutes.BLOCKED.get("9871100002"));

        // No sheet of users: the reserved numbers are listed for their users' details.
        View numbers = users(cocp, reservation, dialog);
        assertEquals("Total Selected Number :  2", ((TextView) numbers.findViewById(R.id.txt_add_number_count)).getText().toString());

        // Next: the numbers held for the CAF become its bulk request, whose numbers the cart lists.
        View cart = cart(cocp, numbers, 2);
        assertEquals("[9871100001, 9871100003]", new java.util.TreeSet<>(
                rows(cocp.getWindow().getDecorView(), cart.findViewById(R.id.recycler_view), R.id.tv_msisdn_number).keySet()).toString());

        // The agreement goes by e-mail to the authorised signatory; then the documents (dKYC).
        cart.findViewById(R.id.btn_next_cart_list).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EmailSendDialog && ShadowDialog.getLatestDialog().isShowing(), "the e-mail dialog");
        assertEquals("ravi.menon@ashatextiles.example",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.authroziedEmailid)).getText().toString());
        int emails = CocpRoutes.EMAILS.size();
        next(cocp, ShadowDialog.getLatestDialog().findViewById(R.id.txt_send_and_procced), DKYCCocpFragment.class, "the documents");
        assertEquals("ravi.menon@ashatextiles.example", CocpRoutes.EMAILS.get(emails).get("signatoryEmailId").getAsString());
        assertEquals("BR" + caf.substring(2), CocpRoutes.EMAILS.get(emails).get("bulkRequestId").getAsString());
        // The documents step asks for the CAF's saved KYC (none yet): every document is to be given.
        AppStart.waitFor(() -> CocpRoutes.kycDraftFetches().stream().anyMatch(f -> caf.equals(f.get("cafNumber").getAsString())),
                "the CAF's KYC draft");

        // The company's proof of address: a type of the master list (its issuing authority comes
        // with it), its number, and a photo, without which it is refused.
        View documents = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay).requireView();
        RecyclerView list = documents.findViewById(R.id.dkyc_recycler_view);
        AppStart.waitFor(() -> rows(cocp.getWindow().getDecorView(), list, R.id.txt_type_dkyc).size() == 10, "the documents to give");
        ProofUploadDialog proof = proof(cocp, list, "Proof of Address", "EB-4410277");
        assertEquals("Electricity Bill", ((TextInputLayout) proof.findViewById(R.id.poiType_dkyc)).getEditText().getText().toString());
        assertEquals("State Power Board", ((TextInputLayout) proof.findViewById(R.id.txtInpLay_issue_authority_dkyc)).getEditText().getText().toString());
        proof.findViewById(R.id.btn_next).performClick();
        assertEquals("Please upload at least one Image", ShadowToast.getTextOfLatestToast());
        save(cocp, list, proof, "Proof of Address", 1);
        JsonObject poa = CocpRoutes.DRAFTS.get(caf).getAsJsonObject("poiPoaDetails").getAsJsonObject("POA");
        assertEquals("Electricity Bill EB-4410277 State Power Board", poa.get("proofType").getAsString() + " "
                + poa.get("proofNumber").getAsString() + " " + poa.get("issueAuthority").getAsString());
        assertTrue(poa.getAsJsonArray("imageList").get(0).getAsJsonObject().get("imageUrl").getAsString().startsWith("https://images.example/"));

        // The signatory (Ravi Menon, of the company's account) with his father's name, birth date and gender.
        rows(cocp.getWindow().getDecorView(), list, R.id.txt_type_dkyc).get("Authorized Signatory Details").performClick();
        Dialog signatory = ShadowDialog.getLatestDialog();
        ((TextInputLayout) signatory.findViewById(R.id.father_name)).getEditText().setText("Krishnan Menon");
        ((TextInputLayout) signatory.findViewById(R.id.dob)).getEditText().performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, "the date picker");
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1980, 3, 12);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> "1980-04-12".contentEquals(((TextInputLayout) signatory.findViewById(R.id.dob)).getEditText().getText()), "the birth date");
        signatory.findViewById(R.id.rb_male).performClick();
        signatory.findViewById(R.id.btn_next).performClick();
        AppStart.waitFor(() -> given(cocp, list, "Authorized Signatory Details"), "the signatory's details saved");

        // His proof of address, with his address: the pin code gives its city.
        ProofUploadDialog address = proof(cocp, list, "Authorized Signatory POA", "EB-55012345");
        ((TextView) address.findViewById(R.id.tie_buildingNumber)).setText("21");
        ((TextView) address.findViewById(R.id.tie_landmark)).setText("Near Gole Market");
        ((TextView) address.findViewById(R.id.tie_streetAddress)).setText("Bhai Vir Singh Marg");
        // a pin code that the operator doesn't serve is refused with its message
        ((TextView) address.findViewById(R.id.et_add_end_pincode_mnp)).setText("110005");
        AppStart.waitFor(() -> "Pin code 110005 is not served.".equals(ShadowToast.getTextOfLatestToast()), "the pin code's refusal");
        ((TextView) address.findViewById(R.id.et_add_end_pincode_mnp)).setText("110001");
        AppStart.waitFor(() -> "New Delhi".contentEquals(((TextView) address.findViewById(R.id.et_add_end_user_text_towncity_mnp)).getText()),
                "the pin code's city");
        save(cocp, list, address, "Authorized Signatory POA", 2);
        save(cocp, list, proof(cocp, list, "Proof of Identity", "AKPPM4471Q"), "Proof of Identity", 2);
        save(cocp, list, proof(cocp, list, "Organisation Proof of Entity", "U17120DL2009PTC1"), "Organisation Proof of Entity", 1);
        save(cocp, list, proof(cocp, list, "Letter of Authorisation", "BR-2026-04"), "Letter of Authorisation", 1);
        save(cocp, list, proof(cocp, list, "Company\u2019s Memorandum of Association (MOA)", null), "Company\u2019s Memorandum of Association (MOA)", 1);
        save(cocp, list, proof(cocp, list, "Purchase Order (PO)", null), "Purchase Order (PO)", 1);
        assertEquals("[LOA, MOA, PO, POA, POE, POI, SIGNATORY_POA]",
                new java.util.TreeSet<>(CocpRoutes.DRAFTS.get(caf).getAsJsonObject("poiPoaDetails").keySet()).toString());

        // Every document given: Submit asks whether the signatory's e-mail is verified (not yet),
        // and the declaration follows, for the signatory's mobile number.
        View submit = documents.findViewById(R.id.btn_submit_kyc);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        AppStart.waitFor(() -> cocp.getSupportFragmentManager().findFragmentById(R.id.framelay) instanceof DeclarationCocpFragment, "the declaration");
        View declaration = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay).requireView().findViewById(R.id.add_lay_customer);
        assertEquals("9876501234", ((TextInputLayout) declaration.findViewById(R.id.tIlMobileNumber)).getEditText().getText().toString());

        // The customer's declaration: his photo before it is ticked is refused; ticked, the face
        // detector's camera takes it.
        declaration.findViewById(R.id.img_live_photo).performClick();
        assertEquals("Please verify the CUSTOMER declaration first.", ShadowToast.getTextOfLatestToast());
        declaration.findViewById(R.id.cbTnc).performClick();
        while (shadowOf(cocp).getNextStartedActivityForResult() != null) {
            // the screens started before are behind
        }
        declaration.findViewById(R.id.img_live_photo).performClick();
        photo(cocp);
        // Its uncropped form passes the server's face check; then the stamped photo is uploaded.
        AppStart.waitFor(() -> later() && ImageRoutes.images(cocp.getInteractionId()).containsKey("user_image")
                && declaration.findViewById(R.id.btn_next).isEnabled(), "the customer's photo");
        assertTrue(ImageRoutes.images(cocp.getInteractionId()).containsKey("UNCROPPED_USER_IMAGE"));

        // His OTP, sent near the company's premises, is verified; then the OTP mailed to him.
        int texts = ReverificationRoutes.SMS_OUTBOX.size();
        declaration.findViewById(R.id.btn_next).performClick();
        typeOtp(otpSentTo("9876501234", texts), R.id.txtInpLay_otp, R.id.btn_submit);
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.btn_email_otp).isEnabled(), "the customer's OTP verified");
        declaration.findViewById(R.id.btn_email_otp).performClick();
        AppStart.waitFor(() -> later() && CocpRoutes.EMAIL_OTPS.containsKey(caf), "the e-mailed OTP");
        assertEquals("ravi.menon@ashatextiles.example", CocpRoutes.EMAIL_OTPS.get(caf)[0]);
        typeOtp(CocpRoutes.EMAIL_OTPS.get(caf)[1], R.id.txtInpLay_email_otp, R.id.btn_Email_submit);

        // The POS's declaration: ticked, his photo and his OTP; then Submit sends the order.
        View pos = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay).requireView().findViewById(R.id.add_lay_retailer);
        AppStart.waitFor(() -> later() && pos.findViewById(R.id.cbTnc).isEnabled(), "the POS's declaration");
        pos.findViewById(R.id.cbTnc).performClick();
        pos.findViewById(R.id.img_live_photo).performClick();
        photo(cocp);
        AppStart.waitFor(() -> later() && ImageRoutes.images(cocp.getInteractionId()).containsKey("pos_image")
                && pos.findViewById(R.id.btn_next).isEnabled(), "the POS's photo");
        texts = ReverificationRoutes.SMS_OUTBOX.size();
        pos.findViewById(R.id.btn_next).performClick();
        com.zalmevex.agilelabs.prepaid.PrepaidForm.allowAsked(cocp);
        String posNumber = ((TextInputLayout) pos.findViewById(R.id.tIlMobileNumber)).getEditText().getText().toString();
        typeOtp(otpSentTo(posNumber, texts), R.id.txtInpLay_otp, R.id.btn_submit);
        View submitOrder = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay).requireView().findViewById(R.id.btn_submit);
        AppStart.waitFor(() -> later() && submitOrder.getVisibility() == View.VISIBLE, "the POS's OTP verified");
        submitOrder.performClick();
        AppStart.waitFor(() -> later() && CocpRoutes.ORDERS.containsKey(caf), "the order");
        assertEquals("Your CAF number is generated : " + caf, AppStart.shownMessage());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(cocp::isFinishing, "the order closed");
        JsonObject consent = CocpRoutes.ORDERS.get(caf).getAsJsonObject("customerPosConsent");
        assertEquals("9876501234 " + posNumber, consent.get("custNO").getAsString() + " " + consent.get("posNO").getAsString());
    }

    @Test
    public void aTurnedPhoneKeepsTheOrdersStep() {
        CustomerCOCP cocp = leadsOrder();
        next(cocp, cocp.getSupportFragmentManager().findFragmentById(R.id.framelay).requireView().findViewById(R.id.btn_next_info),
                ConnectionDetailsFragment.class, "the connection details");
        // The phone turned: the screen is made again from its saved state.
        CustomerCOCP turned = (CustomerCOCP) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(cocp), "controller")).recreate().get();
        later();
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.framelay) instanceof ConnectionDetailsFragment);
    }

    @Test
    public void anOperatorCountLeftEmptyIsMarkedAndTheStepStaysUsable() {
        CustomerCOCP cocp = leadsOrder();
        Fragment step = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        // The count of Jio connections left empty: Next marks it, and no progress indicator
        // covers the step while the agent fills it in.
        EditText jio = ((TextInputLayout) step.requireView().findViewById(R.id.text_jio_no)).getEditText();
        jio.setText("");
        step.requireView().findViewById(R.id.btn_next_info).performClick();
        later();
        assertEquals("This Field is Mandatory", String.valueOf(jio.getError()));
        assertTrue("the step is covered by a progress indicator",
                ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Takes the photo with the face detector's camera that the declaration started. */
    private static void photo(CustomerCOCP cocp) {
        AppStart.waitFor(() -> shadowOf(cocp).peekNextStartedActivityForResult() != null, "the face capture");
        ShadowActivity.IntentForResult capture = shadowOf(cocp).getNextStartedActivityForResult();
        ScannerActivity camera = Robolectric.buildActivity(ScannerActivity.class, capture.intent).setup().get();
        AppStart.waitFor(() -> later() && camera.isFinishing(), "the photo");
        shadowOf(cocp).receiveResult(capture.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
    }

    /** Types the OTP into the OTP dialog's field and submits it. */
    private static void typeOtp(String otp, int field, int submit) {
        AppStart.waitFor(() -> later() && ShadowDialog.getLatestDialog() instanceof OtpDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(field).getVisibility() == View.VISIBLE, "the OTP dialog");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(field)).setText(otp);
        ShadowDialog.getLatestDialog().findViewById(submit).performClick();
    }

    /** The OTP of the last text that the OTP service sent to the number after its first texts (other tests' texts come before). */
    private static String otpSentTo(String number, int texts) {
        AppStart.waitFor(() -> later() && ReverificationRoutes.SMS_OUTBOX.stream().skip(texts).anyMatch(sms -> sms[0].equals(number)), "an OTP to " + number);
        String otp = null;
        for (String[] sms : ReverificationRoutes.SMS_OUTBOX.subList(texts, ReverificationRoutes.SMS_OUTBOX.size())) {
            if (sms[0].equals(number)) {
                otp = sms[1].substring(0, 6);
            }
        }
        return otp;
    }

    /** Taps next on the order's step and waits for the step of that type, which it returns. */
    public static <T extends Fragment> T next(CustomerCOCP cocp, View next, Class<T> type, String what) {
        next.performClick();
        AppStart.waitFor(() -> type.isInstance(cocp.getSupportFragmentManager().findFragmentById(R.id.framelay)), what);
        return type.cast(cocp.getSupportFragmentManager().findFragmentById(R.id.framelay));
    }

    /** The connection details' Corporate Data 799 for that many COCP SIMs over 12 months: the number reservation. */
    public static View connections(CustomerCOCP cocp, Fragment connection, int count) {
        RecyclerView plans = connection.requireView().findViewById(R.id.recycler_view_plan);
        AppStart.waitFor(() -> rows(cocp, plans).containsKey("Corporate Data 799"), "the plans of the circle");
        rows(cocp, plans).get("Corporate Data 799").findViewById(R.id.plan_container).performClick();
        ((EditText) connection.requireView().findViewById(R.id.et_no_of_connection)).setText(String.valueOf(count));
        ((AutoCompleteTextView) connection.requireView().findViewById(R.id.autoCompletedServiceOpted)).setText("COCP SIMs", false);
        ((AutoCompleteTextView) connection.requireView().findViewById(R.id.autoCompletedmonth)).setText("12 Months", false);
        return next(cocp, connection.requireView().findViewById(R.id.btn_next), ReservedNumberDetailFragment.class, "the number reservation").requireView();
    }

    /** The reservation's normal numbers: the dialog once it lists that number. */
    public static ReserveNumberDialog freeNumbers(CustomerCOCP cocp, View reservation, String listed) {
        rows(cocp.getWindow().getDecorView(), reservation.findViewById(R.id.recycler_view_pattern), R.id.txt_mobile_number)
                .get("Normal Mobile Number").findViewById(R.id.framelay).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReserveNumberDialog
                && rows(dialogView(), ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), R.id.rb_item).containsKey(listed), "the free numbers");
        return (ReserveNumberDialog) ShadowDialog.getLatestDialog();
    }

    /** Ticks each number in the dialog, each once the reservation counts it. */
    public static void hold(View reservation, ReserveNumberDialog dialog, String... numbers) {
        TextView selected = reservation.findViewById(R.id.total_count_pattern);
        for (String number : numbers) {
            String before = selected.getText().toString();
            rows(dialogView(), dialog.findViewById(R.id.recycler_view), R.id.rb_item).get(number).findViewById(R.id.rb_item).performClick();
            AppStart.waitFor(() -> !before.contentEquals(selected.getText()), "the number " + number + " held");
        }
    }

    /** The held numbers saved, Next, and no sheet of users uploaded: the numbers' users. */
    public static View users(CustomerCOCP cocp, View reservation, ReserveNumberDialog dialog) {
        dialog.findViewById(R.id.textSave).performClick();
        Fragment upload = next(cocp, reservation.findViewById(R.id.btn_next_pattern), BulkUploadFragment.class, "the bulk upload");
        return next(cocp, upload.requireView().findViewById(R.id.skip_upload), AddNumberFragment.class, "the numbers' users").requireView();
    }

    /** Next on the numbers' users: the cart list once it shows the bulk's that many numbers. */
    public static View cart(CustomerCOCP cocp, View numbers, int count) {
        View cart = next(cocp, numbers.findViewById(R.id.btn_next), CartListFragment.class, "the cart list").requireView();
        AppStart.waitFor(() -> (count + " Numbers are Added").contentEquals(((TextView) cart.findViewById(R.id.txttotalcount)).getText()), "the bulk's numbers");
        return cart;
    }

    /** Opens a document's dialog from the list; a typed document gets the first type of its list and its number. */
    private static ProofUploadDialog proof(CustomerCOCP cocp, RecyclerView list, String label, String number) {
        rows(cocp.getWindow().getDecorView(), list, R.id.txt_type_dkyc).get(label).performClick();
        ProofUploadDialog proof = (ProofUploadDialog) ShadowDialog.getLatestDialog();
        if (number != null) {
            AutoCompleteTextView type = (AutoCompleteTextView) ((TextInputLayout) proof.findViewById(R.id.poiType_dkyc)).getEditText();
            type.getOnItemClickListener().onItemClick(null, null, 0, 0);
            ((TextInputLayout) proof.findViewById(R.id.txtInpLay_poi_number_dkyc)).getEditText().setText(number);
        }
        return proof;
    }

    /** Photographs the document's pages with the framed camera, then Next: the list ticks it as given. */
    private static void save(CustomerCOCP cocp, RecyclerView list, ProofUploadDialog proof, String label, int pages) {
        RecyclerView photos = proof.findViewById(R.id.recyler_view_images);
        for (int page = 1; page <= pages; page++) {
            int taken = page;
            AppStart.photograph(cocp, proof.findViewById(R.id.image_cocp_dkyc));
            AppStart.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == taken, label + "'s photo uploaded");
        }
        proof.findViewById(R.id.btn_next).performClick();
        AppStart.waitFor(() -> !proof.isShowing() && given(cocp, list, label), label + " saved");
    }

    private static boolean given(CustomerCOCP cocp, RecyclerView list, String label) {
        return rows(cocp.getWindow().getDecorView(), list, R.id.txt_type_dkyc).get(label).findViewById(R.id.successdkyc).getVisibility() == View.VISIBLE;
    }

    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The rows that a list shows, laid out on its screen, by the text of their view of that id. */
    private static Map<String, View> rows(View screen, RecyclerView list, int textId) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 4000);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString(), list.getChildAt(i));
        }
        return rows;
    }

    /**
     * From the launcher, the login and the old journey's COCP SIM delivery tile with the lead's ids,
     * the order in CustomerCOCP once its customer information shows and its CAF number is asked for.
     */
    public static CustomerCOCP leadsOrder() {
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
        return cocp;
    }

    /** The plan rows that the list shows, by plan name. */
    private static Map<String, View> rows(CustomerCOCP cocp, RecyclerView plans) {
        return rows(cocp.getWindow().getDecorView(), plans, R.id.txt_rent);
    }

    private static String text(Fragment step, int id) {
        EditText field = ((TextInputLayout) step.requireView().findViewById(id)).getEditText();
        return field == null ? null : field.getText().toString();
    }
}
