package com.zalmevex.agilelab.eactivation.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.AadhaarAdditionalDetailsButterflyFragment;
import com.android.postpaid_jk.customForm.AadhaarOfficeDetailsButterflyFragment;
import com.android.postpaid_jk.customForm.validateForm.CompanyIDButterflyFragment;
import com.android.postpaid_jk.homes.HomesWebActivity;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.ClassicForm;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import facedetector.activity.ScannerActivity;
import standin.ImageRoutes;
import standin.PostpaidCafRoutes;
import unnamed.NewRetailControllerFragment;
import unnamed.PreToPostControllerFragment;
import unnamed.SummaryFragment;
import unnamed.RetailNewMnpFragment;
import unnamed.ViewIds9;

/**
 * Butterfly postpaid CAF: in a Butterfly circle, the Homes tile's web app reports an order
 * placed; HomesWebActivity fetches it and hands its postpaid sub-order back to HomeActivity (result
 * 231); ButterflyCOIPFragment starts the postpaid session,
 * PlanFragmentFactory picks the retail new-connection controller, which opens the customer form
 * (CafFragment, NonAadhaarCustomerRelationForm). The form stays hidden while it asks the eCAF
 * server for a CAF number for the session's interaction; the signed answer's number becomes the
 * CAF's and the form shows. Next before the customer's photo is refused. The live photo (white
 * background in this circle: the face detector's camera) is accepted in its preview, passes the
 * server's face check and is uploaded stamped; Next then stops at the proof of address. A passport with
 * both sides photographed by the framed document camera (CameraViewNew) goes up too, and Next stops at
 * the customer's date of birth. With the date from the form's date picker, the gender and the
 * father's name, Next asks for the permanent address; with it (the pin code's city from the server's
 * lookup), for the SIM: the order named its plan, whose details the Homes web app fetched, and the
 * form holds it. With the SIM, Next asks for the customer's existing connections; with them, her
 * bill and e-mail, the server checks the interaction's images and the additional details open. The
 * number the order booked (its view id) is confirmed held by the server once the form has its CAF
 * number. With Delhi's GST state code from the server the GST part shows; a PAN short of a digit is
 * refused, hers opens the summary, whose Submit asks first for the customer's declaration: ticked,
 * its OTP texted to her number (the order's) verifies it, and Submit asks for the retailer's photo.
 * The face detector's camera takes it and it goes up; his declaration's OTP is read from the SMS.
 * Submit sends the CAF: the finish screen shows the CAF number the server gave the interaction,
 * and the server holds the CAF with the order's number, the SIM, her PAN and e-mail. A company-paid
 * port-in (COIP) asks after the customer's details for her office and, after her PAN, for her
 * company's proof (its type from the form's list; refused without its photo) before the summary.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButterflyPostpaidJobTest {

    @Test
    public void aHomesPostpaidOrderGoesThroughTheButterflyFormToItsCafNumber() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = homesOrder(home, "HO-3001");
        assertTrue(ButterflyForm.find(coip, RetailNewMnpFragment.class) != null);
        NonAadhaarCustomerRelationForm form = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        assertEquals(View.VISIBLE, form.requireView().findViewById(ViewIds9.containerCustomerForm).getVisibility());

        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please captured correct user image", ShadowToast.getTextOfLatestToast());

        // the customer's live photo: this circle wants it on a white background, so the face
        // detector's camera takes it; its preview is accepted; it passes the server's face check
        // (its uncropped form), then goes up stamped
        ScannerActivity camera = ButterflyForm.facePhoto(home, form.requireView().findViewById(ViewIds9.iv_live_photo), interactionId, "user_image");
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(ImageRoutes.images(interactionId).containsKey("UNCROPPED_USER_IMAGE"));

        // with the photo (once the app has taken the upload's answer), Next stops at the customer's proof of address
        AppStart.waitFor(() -> ClassicForm.later() && tapNextForAMessage(form), "a message after Next");
        assertEquals("Please select proof of address", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the proof of address: a passport, its number, and each side's photo from the document camera
        ButterflyForm.passport(home, form, interactionId);

        // the proof of identity is the same document (the form's default); the order gave the
        // customer's name, so Next then asks for the date of birth
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter Customer DOB", String.valueOf(((TextInputLayout) form.requireView()
                .findViewById(R.id.textinputLayout_customer_dob)).getError()));

        // the date of birth from the form's date picker, then the customer's other details
        View details = form.requireView().findViewById(ViewIds9.container_customer_details_custom_view);
        ButterflyForm.birthAndFather(details, 1992, 7, 23, "Suresh Nair");
        assertEquals("23/08/1992", ((TextView) details.findViewById(ViewIds9.tv_customer_dob)).getText().toString());
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your permanent house number", String.valueOf(((TextInputLayout) details.findViewById(R.id.til_house_no)).getError()));

        // the permanent address; the pin code's lookup gives its city and state
        ButterflyForm.address(details);
        assertEquals("Delhi", ((TextView) details.findViewById(R.id.et_state)).getText().toString());
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the order's plan (its details from the server) is the form's: Next asks for the SIM
        assertEquals("Unlimited 499", ((EditText) form.requireView().findViewById(ViewIds9.et_my_plan)).getText().toString());
        assertEquals("Please enter the SIM number", String.valueOf(((TextInputLayout) form.requireView().findViewById(ViewIds9.til_sim_number)).getError()));
        ((EditText) form.requireView().findViewById(ViewIds9.et_sim)).setText("8991860012345678901F");
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select existing connections", ShadowToast.getTextOfLatestToast());

        // the customer's other connections (none), occupation and bill, and her e-mail (the order's
        // is not copied into the form in the Homes flow): Next has the server check the
        // interaction's images, and with the customer's choice to go on the additional details open
        View extra = ButterflyForm.otherDetails(coip, form, "meera.nair@example.com");

        // the additional details: Delhi's GST state code from the server opens the GST part; a PAN
        // short of a digit is refused, the customer's PAN opens the summary
        ((EditText) extra.findViewById(ViewIds9.et_pan)).setText("AKLPN482M");
        extra.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please enter valid PAN", String.valueOf(((TextInputLayout) extra.findViewById(ViewIds9.til_pan)).getError()));
        View summary = ButterflyForm.pan(coip, extra, "AKLPN4821M");

        // the summary's Submit asks first for the customer's declaration: ticked, its OTP texted to
        // her number (the order's, 9876501234) and typed in
        summary.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please complete Customer Declaration", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ButterflyForm.customerDeclaration(summary, "9876501234");
        summary.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please capture POS live photo.", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the retailer's photo from the face detector's camera, accepted in its preview; his
        // declaration, its OTP read from the SMS; Submit: the CAF goes to the server, and the
        // finish screen shows its number
        String result = ButterflyForm.retailerAndSubmit(home, coip, summary, interactionId);
        String cafNumber = PostpaidCafRoutes.CAFS.get(interactionId);
        assertEquals("Transaction Number/CAF Number : " + cafNumber, result);
        JsonObject submitted = PostpaidCafRoutes.SUBMITTED.get(cafNumber);
        assertEquals("9876512345", submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertEquals("8991860012345678901F", submitted.getAsJsonObject("transactionBean").get("simNumber").getAsString());
        assertEquals("AKLPN4821M", submitted.getAsJsonObject("personalBean").get("pan").getAsString());
        assertEquals("meera.nair@example.com", submitted.getAsJsonObject("personalBean").get("email").getAsString());
    }

    @Test
    public void aHomesPortInOrderGoesThroughTheButterflyFormWithItsPortInDetails() throws Exception {
        // an order to port in the customer's number (RETAIL_MNP): the retail MNP controller's form;
        // the number is the order's, and the server gives its donor operator, circle and product
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = homesOrder(home, "HO-3003");
        assertNotNull(ButterflyForm.find(coip, RetailNewMnpFragment.class));
        View form = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class).requireView();
        assertEquals("9845067891", ((EditText) form.findViewById(ViewIds9.et_reenter_number)).getText().toString());
        ButterflyForm.customer(home, coip);
        // the port-out code (UPC) her operator texted her and its date; a code with a 0 is refused
        form.findViewById(ViewIds9.et_upc_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog upcDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        upcDate.updateDate(2025, 11, 20);
        upcDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(ViewIds9.et_upc_code)).setText("KA402913");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid upc code", String.valueOf(((TextInputLayout) form.findViewById(ViewIds9.til_upc_code)).getError()));
        ((EditText) form.findViewById(ViewIds9.et_upc_code)).setText("KA482913");

        JsonObject submitted = submittedCaf(home, coip, "9876504321");
        // the plan's one booster that the order holds (not every booster offered with the plan)
        assertEquals("[B-10]", String.valueOf(ButterflyForm.codes(submitted.getAsJsonArray("boosters"))));
        JsonObject portIn = submitted.getAsJsonObject("mnpDetailsBean");
        assertEquals("KA482913", portIn.get("upcCode").getAsString());
        assertTrue(portIn.get("upcGeneratedDate").getAsString(), portIn.get("upcGeneratedDate").getAsString().startsWith("2025-12-20"));
        assertEquals("Carrier Two", portIn.get("previousOperatorName").getAsString());
        assertEquals("2", portIn.get("operatorId").getAsString());
        assertEquals("KA", portIn.get("previousCircle").getAsString());
        assertEquals("Postpaid", portIn.get("existingProduct").getAsString());
    }

    @Test
    public void aHomesCompanyPaidPortInOrderGoesThroughItsOfficeAndCompanyProof() throws Exception {
        // a company-paid port-in (COIP_MNP): the COIP controller's form; the customer, then her port-out code
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = homesOrder(home, "HO-3004");
        assertNotNull(ButterflyForm.find(coip, NewRetailControllerFragment.class));
        NonAadhaarCustomerRelationForm customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        View form = customer.requireView();
        assertEquals("9845067892", ((EditText) form.findViewById(ViewIds9.et_reenter_number)).getText().toString());
        ButterflyForm.customer(home, coip);
        form.findViewById(ViewIds9.et_upc_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog upcDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        upcDate.updateDate(2025, 11, 22);
        upcDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(ViewIds9.et_upc_code)).setText("DL561234");

        // her other details pass the image check; her office, PAN and company's proof, then the summary
        View summary = companyPaid(home, coip, customer, "vikram.joshi@example.com");
        // the summary: her declaration (its OTP to the order's alternate number), the retailer's; the CAF with its port-in and company
        JsonObject submitted = ButterflyForm.submitted(home, coip, summary, "9876504322");
        assertEquals("coip_mnp", submitted.getAsJsonObject("transactionBean").get("connectionType").getAsString());
        assertTrue(ButterflyForm.codes(submitted.getAsJsonArray("boosters")).isEmpty());
        JsonObject portIn = submitted.getAsJsonObject("mnpDetailsBean");
        assertEquals("DL561234", portIn.get("upcCode").getAsString());
        assertTrue(portIn.get("upcGeneratedDate").getAsString().startsWith("2025-12-22"));
        assertEquals("Carrier One", portIn.get("previousOperatorName").getAsString());
        assertEquals("DL", portIn.get("previousCircle").getAsString());
        assertEquals("GST Certificate", submitted.getAsJsonObject("corporateBean").get("companyIdType").getAsString());
        assertEquals("Joshi Traders", submitted.getAsJsonObject("corporateBean").get("companyName").getAsString());
    }

    @Test
    public void aHomesDongleOrderGoesThroughTheButterflyFormWithItsPlan() throws Exception {
        // a dongle order (RETAIL_DONGLE): the retail dongle controller's form, its conventional plan the order's
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = homesOrder(home, "HO-3005");
        assertNotNull(ButterflyForm.find(coip, PreToPostControllerFragment.class));
        View form = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class).requireView();
        AppStart.waitFor(() -> ClassicForm.later() && "Dongle 299".equals(((EditText) form.findViewById(ViewIds9.et_my_plan)).getText().toString()), "the order's plan");

        ButterflyForm.customer(home, coip);
        JsonObject submitted = submittedCaf(home, coip, "9876504323");
        assertEquals("9876512399", submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertEquals("DG299", submitted.getAsJsonObject("billPlan").get("planCode").getAsString());
    }

    @Test
    public void aCompanyPaidDongleTakesAConventionalPlanFromTheButterflyPlanScreen() throws Exception {
        // Dongle (13), Dongle COIP (15): its plan button opens the Butterfly plan screen, which lists
        // the conventional plans of the CAF's connection type; the one tapped goes into the CAF
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = companyPaidForm(home, 13, 15);
        NonAadhaarCustomerRelationForm customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        JsonObject submitted = companyCaf(home, coip, customer, () -> {
            // with the customer and number, Next before a plan is refused
            assertEquals("Please select plan", ButterflyForm.nextWithoutPlan(customer));
            assertEquals("[Corporate Dongle 349]", ButterflyForm.conventionalPlan(home, customer, 0).toString());
            assertEquals("Corporate Dongle 349", ((EditText) customer.requireView().findViewById(ViewIds9.et_my_plan)).getText().toString());
        });
        assertEquals("coip_dongle", submitted.getAsJsonObject("transactionBean").get("connectionType").getAsString());
        assertEquals("CD349", submitted.getAsJsonObject("billPlan").get("planCode").getAsString());
    }

    @Test
    public void aNewCompanyPaidConnectionTakesACompanyMyPlanWithItsBooster() throws Exception {
        // COIP (4), COIP MyPlan (5): the plan screen lists the company MyPlans; the plan and its booster go into the CAF
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = companyPaidForm(home, 4, 5);
        NonAadhaarCustomerRelationForm customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        JsonObject submitted = companyCaf(home, coip, customer, () -> {
            assertEquals("[ISD 100 \u20b9 100]", ButterflyForm.plan(home, customer, 0, 0).toString());
            assertEquals("Corporate 799", ((EditText) customer.requireView().findViewById(ViewIds9.et_my_plan)).getText().toString());
        });
        assertEquals("CP799", submitted.getAsJsonObject("billPlan").get("planCode").getAsString());
        assertEquals("[B-ISD]", ButterflyForm.codes(submitted.getAsJsonArray("boosters")).toString());
    }

    @Test
    public void aCorrespondenceProofPhotoShowsOnTheForm() throws Exception {
        // the front of the customer's correspondence proof, from the document camera, is taken into the form
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        Fragment coip = homesOrder(home, "HO-3001");
        View form = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class).requireView();
        AppStart.photograph(home, form.findViewById(ViewIds9.iv_cor_front));
        AppStart.waitFor(() -> ClassicForm.later() && TransactionBean.getInstance().getUpload_front_corrospondance() != null, "the proof's photo");
    }

    /** The tile and its company-paid sub-tile: the parent account CA-5001, then the Butterfly form. */
    private static Fragment companyPaidForm(HomeActivity home, int tile, int subTile) throws Exception {
        AppStart.tapTile(home, tile);
        AppStart.tapTile(home, subTile);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("number_Dialog") != null, "the parent account");
        Dialog parent = ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("number_Dialog")).getDialog();
        ((EditText) parent.findViewById(R.id.et_msisdn)).setText("CA-5001");
        parent.findViewById(R.id.btn_msisdn_submit).performClick();
        return ButterflyForm.form(home);
    }

    /**
     * The customer, her name and alternate number, the number reserved from the store's, the plan; her office,
     * PAN and company's proof, the declarations: the CAF the server took, on the number reserved.
     */
    private static JsonObject companyCaf(HomeActivity home, Fragment coip, NonAadhaarCustomerRelationForm customer, Runnable plan) {
        ButterflyForm.customer(home, coip);
        ButterflyForm.name(customer.requireView().findViewById(ViewIds9.container_customer_details_custom_view), "Rohit", "Menon", "9876504324");
        String number = ButterflyForm.reserveNumber(home, customer.requireView());
        plan.run();
        JsonObject submitted = ButterflyForm.submitted(home, coip, companyPaid(home, coip, customer, "rohit.menon@example.com"), "9876504324");
        assertEquals(number, submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        return submitted;
    }

    /**
     * A company-paid connection's steps after the customer's: her other details pass the image check;
     * the office she works at (its pin's city from the server), her PAN, and the company's proof
     * (refused without its photo) open the summary.
     */
    private static View companyPaid(HomeActivity home, Fragment coip, Fragment customer, String email) {
        // her other details pass the image check; the office she works at (its pin's city from the server)
        ButterflyForm.imagesChecked(customer, email);
        AppStart.waitFor(() -> ClassicForm.later() && ButterflyForm.find(coip, AadhaarOfficeDetailsButterflyFragment.class) != null, "the office details");
        View office = ButterflyForm.find(coip, AadhaarOfficeDetailsButterflyFragment.class).requireView();
        ((EditText) office.findViewById(ViewIds9.et_office_comp_name)).setText("Joshi Traders");
        ((EditText) office.findViewById(ViewIds9.et_office_house_no)).setText("44");
        ((EditText) office.findViewById(ViewIds9.et_office_street_name)).setText("Mall Road");
        ((EditText) office.findViewById(ViewIds9.et_office_locality)).setText("Saket");
        ((EditText) office.findViewById(ViewIds9.et_office_landmark)).setText("Near metro");
        ((EditText) office.findViewById(ViewIds9.et_office_district)).setText("South Delhi");
        // Next before the pin and its city asks for them
        office.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please enter/correct office address pin & select city.", String.valueOf(((TextInputLayout) office.findViewById(ViewIds9.til_office_pin)).getError()));
        ((EditText) office.findViewById(ViewIds9.et_office_pin)).setText("110017");
        Spinner city = office.findViewById(ViewIds9.spinner_city);
        AppStart.waitFor(() -> ClassicForm.later() && city.getCount() > 1, "the office pin code's cities");
        city.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        office.findViewById(ViewIds9.nextbtn).performClick();

        // the additional details (her PAN), then the company's proof: Next without its photo is refused
        AppStart.waitFor(() -> ClassicForm.later() && ButterflyForm.find(coip, AadhaarAdditionalDetailsButterflyFragment.class) != null, "the additional details");
        View extra = ButterflyForm.find(coip, AadhaarAdditionalDetailsButterflyFragment.class).requireView();
        AppStart.waitFor(() -> ClassicForm.later() && extra.findViewById(ViewIds9.rl_gst_container).getVisibility() == View.VISIBLE, "the GST state code");
        ((EditText) extra.findViewById(ViewIds9.et_pan)).setText("CKFPK5521Q");
        extra.findViewById(ViewIds9.nextbtn).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && ButterflyForm.find(coip, CompanyIDButterflyFragment.class) != null, "the company's proof");
        View proof = ButterflyForm.find(coip, CompanyIDButterflyFragment.class).requireView();
        Spinner type = proof.findViewById(ViewIds9.identity_field);
        type.setSelection(1, false);
        assertEquals("GST Certificate", type.getSelectedItem());
        proof.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Front Side of Company Proof is mandatory", ShadowToast.getTextOfLatestToast());
        AppStart.photograph(home, proof.findViewById(ViewIds9.clickpicfront));
        proof.findViewById(ViewIds9.nextbtn).performClick();

        AppStart.waitFor(() -> ClassicForm.later() && ButterflyForm.find(coip, SummaryFragment.class) != null, "the summary");
        return ButterflyForm.find(coip, SummaryFragment.class).requireView();
    }

    /**
     * Her other details and PAN, her declaration's OTP (texted to the order's alternate number),
     * the retailer's photo and declaration: Submit sends the CAF, whose number the finish screen
     * shows; the CAF the server took.
     */
    private static JsonObject submittedCaf(HomeActivity home, Fragment coip, String alternateNumber) {
        return ButterflyForm.submitted(home, coip, ButterflyForm.pan(coip, ButterflyForm.otherDetails(coip,
                ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class), "customer@example.com"), "CKFPK5521Q"), alternateNumber);
    }

    /**
     * The Homes tile opens the Homes web app for a result; the web app reports the order placed
     * (its page calls the "Android" bridge), the activity fetches the order and hands its postpaid
     * sub-order back (231), and the Butterfly form opens on the CAF number the server gave its
     * interaction.
     */
    private static Fragment homesOrder(HomeActivity home, String orderId) throws Exception {
        AppStart.tapTile(home, 21);
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the Homes web app");
        ShadowActivity.IntentForResult homes = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3121, homes.requestCode);
        HomesWebActivity web = Robolectric.buildActivity(HomesWebActivity.class, homes.intent).setup().get();
        ((HomesWebActivity.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("Android"))
                .setResult(200, "Order placed", orderId);
        AppStart.waitFor(() -> ClassicForm.later() && web.isFinishing(), "the order");
        assertEquals(231, shadowOf(web).getResultCode());
        shadowOf(home).receiveResult(homes.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        return ButterflyForm.form(home);
    }

    private static boolean tapNextForAMessage(Fragment form) {
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(android.R.id.message) != null;
    }
}
