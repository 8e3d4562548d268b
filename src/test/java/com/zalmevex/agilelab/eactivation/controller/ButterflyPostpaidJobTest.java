package com.zalmevex.agilelab.eactivation.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.PINBean;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.otaliastudios.cameraview.CameraView;
import com.android.postpaid_jk.homes.HomesWebActivity;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.AadhaarAdditionalDetailsButterflyFragment;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.ClassicPostpaidJobTest;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelabs.prepaid.PrepaidForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import facedetector.activity.ScannerActivity;
import standin.ImageRoutes;
import standin.PostpaidCafRoutes;
import unnamed.CafFragment;
import unnamed.FinishFragment;
import unnamed.RetailNewMnpFragment;
import unnamed.SummaryFragment;
import unnamed.ViewIds;
import unnamed.ViewIds9;

/**
 * Job 8 (Butterfly postpaid CAF): in a Butterfly circle, the Homes tile's web app reports an order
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
 * and the server holds the CAF with the order's number, the SIM, her PAN and e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButterflyPostpaidJobTest {

    @Test
    public void aHomesPostpaidOrderGoesThroughTheButterflyFormToItsCafNumber() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        // The Homes tile opens the Homes web app for a result; the web app reports the order
        // placed (its page calls the "Android" bridge), and the activity fetches the order and
        // hands its postpaid sub-order back.
        AppStart.tapTile(home, 21);
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the Homes web app");
        ShadowActivity.IntentForResult homes = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3121, homes.requestCode);
        HomesWebActivity web = Robolectric.buildActivity(HomesWebActivity.class, homes.intent).setup().get();
        ((HomesWebActivity.JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("Android"))
                .setResult(200, "Order placed", "HO-3001");
        long wait = System.currentTimeMillis() + 15000;
        while (!web.isFinishing() && System.currentTimeMillis() < wait) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(231, shadowOf(web).getResultCode());
        shadowOf(home).receiveResult(homes.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Fragment coip = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + coip, coip instanceof ButterflyCOIPFragment);
        assertTrue(find(coip, RetailNewMnpFragment.class) != null);
        assertNotNull(find(coip, CafFragment.class));
        NonAadhaarCustomerRelationForm form = find(coip, NonAadhaarCustomerRelationForm.class);
        assertNotNull(form);

        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        long end = System.currentTimeMillis() + 15000;
        while (!PostpaidCafRoutes.CAFS.containsKey(interactionId) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("no CAF asked for " + interactionId, PostpaidCafRoutes.CAFS.containsKey(interactionId));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(PostpaidCafRoutes.CAFS.get(interactionId), TransactionEcafButterflyBean.getInstance().getCafNum());
        assertEquals(View.VISIBLE, form.requireView().findViewById(ViewIds9.containerCustomerForm).getVisibility());

        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please captured correct user image", ShadowToast.getTextOfLatestToast());

        // the customer's live photo: this circle wants it on a white background, so the face
        // detector's camera takes it; its preview is accepted
        form.requireView().findViewById(ViewIds9.iv_live_photo).performClick();
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the face capture");
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), capture.intent.getComponent().getClassName());
        ScannerActivity camera = Robolectric.buildActivity(ScannerActivity.class, capture.intent).setup().get();
        AppStart.waitFor(() -> later() && camera.isFinishing(), "the photo");
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        AppStart.waitFor(() -> later() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn) != null, "the photo's preview");
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
        // the photo passes the server's face check (its uncropped form), then goes up stamped
        AppStart.waitFor(() -> later() && ImageRoutes.images(interactionId).containsKey("user_image"), "the stamped photo's upload");
        assertTrue(ImageRoutes.images(interactionId).containsKey("UNCROPPED_USER_IMAGE"));

        // with the photo (once the app has taken the upload's answer), Next stops at the customer's proof of address
        AppStart.waitFor(() -> later() && tapNextForAMessage(form), "a message after Next");
        assertEquals("Please select proof of address", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the proof of address: a passport, its number, and each side's photo from the document camera
        Spinner poa = form.requireView().findViewById(ViewIds9.spinner_proof_of_address);
        for (int i = 0; i < poa.getCount(); i++) {
            if ("Passport".equals(((CommonLov) poa.getItemAtPosition(i)).getName())) {
                poa.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.requireView().findViewById(ViewIds9.et_poa_proof_of_address)).setText("J8369854");
        AppStart.photograph(home, form.requireView().findViewById(ViewIds9.img_front_poa));
        AppStart.photograph(home, form.requireView().findViewById(ViewIds9.img_back_poa));
        AppStart.waitFor(() -> later() && ImageRoutes.images(interactionId).containsKey("poa_front_image")
                && ImageRoutes.images(interactionId).containsKey("poa_back_image"), "the proof's photos");

        // the proof of identity is the same document (the form's default); the order gave the
        // customer's name, so Next then asks for the date of birth
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter Customer DOB", String.valueOf(((TextInputLayout) form.requireView()
                .findViewById(R.id.textinputLayout_customer_dob)).getError()));

        // the date of birth from the form's date picker, then the customer's other details
        View details = form.requireView().findViewById(ViewIds9.container_customer_details_custom_view);
        details.findViewById(ViewIds9.tv_customer_dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1992, 7, 23);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("23/08/1992", ((TextView) details.findViewById(ViewIds9.tv_customer_dob)).getText().toString());
        // (setSelection with its animate flag: the spinner tells its listener its item's view, once laid out)
        ((Spinner) details.findViewById(R.id.spinner_gender)).setSelection(2, false);
        ((EditText) details.findViewById(R.id.et_father_name)).setText("Suresh Nair");
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your permanent house number", String.valueOf(((TextInputLayout) details.findViewById(R.id.til_house_no)).getError()));

        // the permanent address; the pin code's lookup gives its city and state
        ((EditText) details.findViewById(R.id.et_house_no)).setText("B-14");
        ((EditText) details.findViewById(R.id.et_street_name)).setText("Press Enclave Road");
        ((EditText) details.findViewById(R.id.et_locality)).setText("Saket");
        ((EditText) details.findViewById(R.id.et_landmark)).setText("Opposite park");
        ((EditText) details.findViewById(R.id.et_pincode)).setText("110017");
        Spinner city = details.findViewById(R.id.spinner_city);
        AppStart.waitFor(() -> later() && city.getCount() > 1, "the pin code's cities");
        for (int i = 0; i < city.getCount(); i++) {
            if ("New Delhi".equals(((PINBean) city.getItemAtPosition(i)).getCityName())) {
                city.setSelection(i, false);
            }
        }
        AppStart.waitFor(() -> later() && ((TextView) details.findViewById(R.id.et_state)).length() > 0, "the city's state");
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
        View additional = form.requireView().findViewById(ViewIds9.container_additional_details_view);
        ((Spinner) additional.findViewById(ViewIds9.spinner_existing_conn)).setSelection(1, false);
        pick(additional.findViewById(ViewIds9.spinner_profession), "Salaried");
        pick(additional.findViewById(ViewIds9.spinner_bill_type), "Paper Bill");
        ((EditText) additional.findViewById(ViewIds9.etEmail)).setText("meera.nair@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        AppStart.waitFor(() -> later() && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), "the image check's answer");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> later() && find(coip, AadhaarAdditionalDetailsButterflyFragment.class) != null, "the additional details");

        // the additional details: Delhi's GST state code from the server opens the GST part; a PAN
        // short of a digit is refused, the customer's PAN opens the summary
        View extra = find(coip, AadhaarAdditionalDetailsButterflyFragment.class).requireView();
        AppStart.waitFor(() -> later() && extra.findViewById(ViewIds9.rl_gst_container).getVisibility() == View.VISIBLE, "the GST state code");
        ((EditText) extra.findViewById(ViewIds9.et_pan)).setText("AKLPN482M");
        extra.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please enter valid PAN", String.valueOf(((TextInputLayout) extra.findViewById(ViewIds9.til_pan)).getError()));
        ((EditText) extra.findViewById(ViewIds9.et_pan)).setText("AKLPN4821M");
        extra.findViewById(ViewIds9.nextbtn).performClick();
        AppStart.waitFor(() -> later() && find(coip, SummaryFragment.class) != null, "the summary");
        View summary = find(coip, SummaryFragment.class).requireView();

        // the summary's Submit asks first for the customer's declaration: ticked, its OTP texted to
        // her number (the order's, 9876501234) and typed in
        summary.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please complete Customer Declaration", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        View declaration = summary.findViewById(ViewIds9.CustomerDeclarationCustomView);
        ((CheckBox) declaration.findViewById(R.id.cbDeclaration)).setChecked(true);
        declaration.findViewById(R.id.btnSendOtp).performClick();
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.etEnterotp).isEnabled(), "the customer's OTP");
        ((EditText) declaration.findViewById(R.id.etEnterotp)).setText(AppStart.textTo("9876501234").substring(0, 6));
        declaration.findViewById(ViewIds.btnSubmitOtp).performClick();
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.tvOtpMessage).getVisibility() == View.VISIBLE, "the customer's declaration");
        summary.findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please capture POS live photo.", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the retailer's photo from the face detector's camera, accepted in its preview
        View retailer = summary.findViewById(ViewIds9.retailerDeclarationCustomView);
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        retailer.findViewById(R.id.iv_pos_live_photo).performClick();
        AppStart.waitFor(() -> later() && shadowOf(home).peekNextStartedActivityForResult() != null, "the retailer's face capture");
        ShadowActivity.IntentForResult posCapture = shadowOf(home).getNextStartedActivityForResult();
        ScannerActivity posCamera = Robolectric.buildActivity(ScannerActivity.class, posCapture.intent).setup().get();
        AppStart.waitFor(() -> later() && posCamera.isFinishing(), "the retailer's photo");
        shadowOf(home).receiveResult(posCapture.intent, shadowOf(posCamera).getResultCode(), shadowOf(posCamera).getResultIntent());
        AppStart.waitFor(() -> later() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn) != null, "the retailer's photo's preview");
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
        AppStart.waitFor(() -> later() && ImageRoutes.images(interactionId).containsKey("pos_image"), "the retailer's photo's upload");

        // the retailer's declaration: ticked, the SMS permission allowed, its OTP read from the SMS
        ClassicPostpaidJobTest.retailerDeclaration(home, retailer);

        // Submit: the CAF goes to the server, and the finish screen shows its number
        summary.findViewById(ViewIds9.nextbtn).performClick();
        AppStart.waitFor(() -> later() && find(coip, FinishFragment.class) != null, "the result");
        String cafNumber = PostpaidCafRoutes.CAFS.get(interactionId);
        assertEquals("Transaction Number/CAF Number : " + cafNumber, ((TextView) home.findViewById(ViewIds9.cafno)).getText().toString());
        JsonObject submitted = PostpaidCafRoutes.SUBMITTED.get(cafNumber);
        assertEquals("9876512345", submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertEquals("8991860012345678901F", submitted.getAsJsonObject("transactionBean").get("simNumber").getAsString());
        assertEquals("AKLPN4821M", submitted.getAsJsonObject("personalBean").get("pan").getAsString());
        assertEquals("meera.nair@example.com", submitted.getAsJsonObject("personalBean").get("email").getAsString());
    }

    /** Selects the spinner's item of that name (its items are the master lists' entries). */
    private static void pick(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(((CommonLov) spinner.getItemAtPosition(i)).getName())) {
                spinner.setSelection(i, false);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a document's photo: the framed camera opens, its preview starts, and its shot is accepted in its preview. */
    /** Lets the phone's time pass (the camera's frame, an upload's answer): for AppStart.waitFor's conditions. */
    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static boolean tapNextForAMessage(Fragment form) {
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(android.R.id.message) != null;
    }

    /** The first fragment of the given type under parent (its child fragments, depth first). */
    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}

