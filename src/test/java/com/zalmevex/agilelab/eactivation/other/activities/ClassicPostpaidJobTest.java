package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.CommonLov;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.otaliastudios.cameraview.CameraView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.PINBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.zalmevex.agilelab.eactivation.number.activities.ChooseNumberActivity;
import com.zalmevex.agilelab.eactivation.plan.activities.PlanActivity;
import com.zalmevex.agilelab.nonAadhaar.SfoCodeAttribute;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarAdditionalDetailsFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarCAFFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarPersonalDetailsFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarSummaryFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import capture.face.com.facelibrary.View.FaceCaptureActivity;
import standin.ActivationServerRoutes;
import standin.ClassicCafRoutes;
import standin.EcafPostpaidRoutes;
import standin.ImageRoutes;

import unnamed.FinishFragment2;
import unnamed.ViewIds;

/**
 * Job 7 (classic postpaid new connection): the Postpaid MyPlan tile (flowId 2) makes HomeActivity
 * take its controller from ControllerFactory - PostpaidControllerFragment for a non-Aadhaar postpaid
 * MyPlan - which opens on its "get form ready" step: the CAF form with the customer's personal
 * details first, shown once the server has given the CAF its number. Next on the empty form is
 * refused with the form's first check (the customer's photo). The live photo's tap opens the face
 * capture (once the app's location tracker answers), whose photo from the phone's camera is stamped
 * and uploaded for the form's interaction; Next then stops at the proof of address. A passport with
 * both sides photographed by the framed document camera (CameraViewNew, on the phone's camera) goes
 * up too, and Next stops at the customer's name. With the name, the date of birth from the form's
 * date picker and the address, whose pin code the server looks up for its city, Next asks for the
 * customer's other connections; with those, for a reserved number. The number screen lists the
 * store's open numbers; the first one tapped is reserved for the CAF and shown on the form, and Next
 * asks for the plan. With the catalogue's MyPlan (PlanActivity, past its boosters), the SIM and its
 * IMSI, Next opens the CAF's additional details: with the server's exemption reasons and, for
 * Delhi's GST state code, the GST part; with the customer's PAN, Next opens the CAF's summary,
 * whose tariff link shows the plan's charges and whose customer declaration offers do-not-disturb,
 * ticked; its Next asks for that declaration.
 * Ticked, its OTP texted to the customer's number: mistyped, it is refused; typed in, Next asks for the retailer's photo:
 * from the face camera, uploaded; the retailer's declaration, ticked, reads its OTP from the SMS
 * (the SMS permission allowed). With the first of the server's SFO codes, Next uploads what is left
 * and submits the CAF: the result shows its number, and the server holds the CAF with the reserved
 * number, the SFO code and the PAN.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicPostpaidJobTest {

    @Test
    public void postpaidTileOpensTheCafForm() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        // Postpaid opens its row of plans; its MyPlan starts the form once the agent's profile is in.
        AppStart.tapTile(home, 1);
        AppStart.tapTile(home, 2);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PostpaidControllerFragment, "the postpaid form");

        Fragment controller = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + controller, controller instanceof PostpaidControllerFragment);
        assertEquals("Postpaid", TransactionBean.getInstance().getProductType());
        Fragment caf = controller.getChildFragmentManager().findFragmentById(R.id.moduleContainer);
        assertTrue("step: " + caf, caf instanceof NonAadhaarCAFFragment);
        Fragment first = null;
        for (Fragment child : caf.getChildFragmentManager().getFragments()) {
            first = child;
        }
        assertTrue("form: " + first, first instanceof NonAadhaarPersonalDetailsFragment);
        assertTrue(first.isResumed());

        View form = first.requireView().findViewById(R.id.parent_scroll_view);
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertNotNull(ClassicCafRoutes.lastCafNumber);
        assertEquals(ClassicCafRoutes.lastCafNumber, TransactionBean.getInstance().getCafNumber());

        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please capture Customer photo", message.getText().toString());
        assertTrue(caf.getChildFragmentManager().getFragments().contains(first));

        // the customer's live photo, from the face capture screen
        ShadowDialog.getLatestDialog().dismiss();
        // the agent taps again while nothing opens: the app's location tracker drops a request
        // made within 2 s of its last one, and the face capture opens from the location's answer
        View photo = first.requireView().findViewById(R.id.iv_live_photo);
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null || tapAgain(photo), "the face capture");
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FaceCaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        FaceCaptureActivity camera = Robolectric.buildActivity(FaceCaptureActivity.class, capture.intent).setup().get();
        waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        String interaction = TransactionBean.getInstance().getInteractionId();
        waitFor(() -> ImageRoutes.images(interaction).containsKey("user_image"));
        assertTrue("no photo uploaded for " + interaction, ImageRoutes.images(interaction).containsKey("user_image"));

        // with the photo, Next stops at the customer's proof of address
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select proof of address", String.valueOf(((TextInputLayout) first.requireView().findViewById(R.id.text_input_layout_address)).getError()));

        // the proof of address: a passport, its number, and each side's photo from the document camera
        Spinner poa = first.requireView().findViewById(R.id.spinner_proof_of_address);
        for (int i = 0; i < poa.getCount(); i++) {
            if ("Passport".equals(((CommonLov) poa.getItemAtPosition(i)).getName())) {
                poa.setSelection(i);
            }
        }
        ((EditText) first.requireView().findViewById(R.id.et_poa_proof_of_address)).setText("J8369854");
        AppStart.photograph(home, first.requireView().findViewById(R.id.img_front_poa));
        AppStart.photograph(home, first.requireView().findViewById(R.id.img_back_poa));
        waitFor(() -> ImageRoutes.images(interaction).containsKey("poa_front_image") && ImageRoutes.images(interaction).containsKey("poa_back_image"));
        assertTrue(ImageRoutes.images(interaction).containsKey("poa_front_image"));
        assertTrue(ImageRoutes.images(interaction).containsKey("poa_back_image"));

        // the proof of identity is the same document (the form's default); Next then asks for the customer's name
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter Customer First name", String.valueOf(((TextInputLayout) first.requireView().findViewById(R.id.textinputLayout_customer_first_name)).getError()));

        // the customer's details: the date of birth from the form's date picker, the city from the
        // pin code's lookup
        View details = first.requireView().findViewById(R.id.container_customer_details_custom_view);
        type(details, R.id.et_customer_first_name, "Asha");
        type(details, R.id.et_customer_last_name, "Verma");
        details.findViewById(R.id.tv_customer_dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 3, 12);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04/12/1990", ((TextView) details.findViewById(R.id.tv_customer_dob)).getText().toString());
        choose(details.findViewById(R.id.spinner_gender), "Female");
        type(details, R.id.et_father_name, "Ramesh Verma");
        type(details, R.id.et_alternate_number, "9876501234");
        type(details, R.id.et_house_no, "14");
        type(details, R.id.et_street_name, "Pusa Road");
        type(details, R.id.et_locality, "Karol Bagh");
        type(details, R.id.et_landmark, "Near Metro");
        type(details, R.id.et_pincode, "110005");
        Spinner city = details.findViewById(R.id.spinner_city);
        waitFor(() -> city.getCount() > 1);
        for (int i = 0; i < city.getCount(); i++) {
            if ("New Delhi".equals(((PINBean) city.getItemAtPosition(i)).getCityName())) {
                city.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delhi", ((TextView) details.findViewById(R.id.et_state)).getText().toString());
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select existing connections", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the customer's other details: no other connections, salaried, billed on paper
        View additional = first.requireView().findViewById(R.id.container_additional_details_view);
        choose(additional.findViewById(R.id.spinner_existing_conn), "0");
        choose(additional.findViewById(R.id.spinner_profession), "Salaried");
        choose(additional.findViewById(R.id.spinner_bill_type), "Paper");
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please reserve mobile number", String.valueOf(((TextInputLayout) first.requireView().findViewById(R.id.til_mobile_number)).getError()));

        // the number: the number screen lists the store's open numbers; the first is reserved
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        first.requireView().findViewById(R.id.btn_mobile).performClick();
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the number screen");
        ShadowActivity.IntentForResult numbers = shadowOf(home).getNextStartedActivityForResult();
        ChooseNumberActivity chooser = Robolectric.buildActivity(ChooseNumberActivity.class, numbers.intent).setup().get();
        AppStart.waitFor(() -> later() && chooser.findViewById(R.id.numbersgrid) != null
                && ((RecyclerView) chooser.findViewById(R.id.numbersgrid)).getChildCount() > 0, "the open numbers");
        RecyclerView grid = chooser.findViewById(R.id.numbersgrid);
        String number = ((TextView) grid.getChildAt(0).findViewById(R.id.tv_number)).getText().toString();
        grid.getChildAt(0).performClick();
        chooser.findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> later() && number.equals(((TextView) chooser.findViewById(R.id.selectednumber)).getText().toString()), "the reservation");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(chooser::isFinishing, "the number's return");
        shadowOf(home).receiveResult(numbers.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(number, ((TextView) first.requireView().findViewById(R.id.et_number)).getText().toString());
        assertTrue(EcafPostpaidRoutes.RESERVED.contains(number));
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please create myplan", String.valueOf(((TextInputLayout) first.requireView().findViewById(R.id.til_my_plan)).getError()));

        // the plan: the catalogue's MyPlan, past its boosters; then the SIM and its IMSI as printed on its card
        first.requireView().findViewById(R.id.btn_my_plan).performClick();
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the plan screen");
        ShadowActivity.IntentForResult planStep = shadowOf(home).getNextStartedActivityForResult();
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, planStep.intent).setup().get();
        RecyclerView list = plans.findViewById(R.id.rv_my_plans);
        AppStart.waitFor(() -> later() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0, "the plans");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.waitFor(() -> later() && plans.findViewById(ViewIds.rv_boosters) != null
                && ((RecyclerView) plans.findViewById(ViewIds.rv_boosters)).getAdapter() != null, "the plan's boosters");
        plans.findViewById(ViewIds.btn_next).performClick();
        AppStart.waitFor(() -> later() && plans.isFinishing(), "the plan");
        shadowOf(home).receiveResult(planStep.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MyPlan 499", ((EditText) first.requireView().findViewById(R.id.et_my_plan)).getText().toString());
        type(first.requireView(), R.id.et_sim, "8991860012345678901F");
        type(first.requireView(), R.id.et_imsi, "404860123456789");
        // the personal details are complete: Next opens the CAF's additional details
        first.requireView().findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> caf.getChildFragmentManager().getFragments().stream()
                .anyMatch(step -> step instanceof NonAadhaarAdditionalDetailsFragment && step.isResumed()), "the additional details");
        assertEquals(number, TransactionBean.getInstance().getSelectedMSISDN());

        // the additional details: the exemption reasons come from the server and Delhi's GST state
        // code opens the GST part; no GST number or exemption, the customer's PAN; Next opens the summary
        Fragment extra = caf.getChildFragmentManager().getFragments().stream()
                .filter(step -> step instanceof NonAadhaarAdditionalDetailsFragment).findFirst().get();
        Spinner exempt = extra.requireView().findViewById(R.id.spinner_av_exempt);
        PersonalDetailsBean customer = (PersonalDetailsBean) extra.requireArguments().getSerializable("personaldetails");
        AppStart.waitFor(() -> later() && exempt.getCount() > 1 && customer.getStateCode() != null, "the exemption reasons and the GST state code");
        assertEquals("Select Reason", ((AVExemptBean) exempt.getSelectedItem()).getExemptReason());
        type(extra.requireView(), R.id.et_pan, "AHVPV4821K");
        extra.requireView().findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NonAadhaarSummaryFragment, "the summary");
        PersonalDetailsBean summary = (PersonalDetailsBean) home.getSupportFragmentManager().findFragmentById(R.id.container)
                .requireArguments().getSerializable("personaldetails");
        assertEquals("AHVPV4821K", summary.getPan());
        assertEquals("07", summary.getStateCode());
        View declaration = home.findViewById(R.id.CustomerDeclarationCustomView);
        assertTrue(((android.widget.CheckBox) declaration.findViewById(R.id.cbDnd)).isChecked());
        // the summary's tariff link shows the plan's charges, from the tariff service
        Fragment summaryStep = home.getSupportFragmentManager().findFragmentById(R.id.container);
        TextView tariffLink = summaryStep.requireView().findViewById(R.id.tv_tariff_plan);
        ((Spanned) tariffLink.getText()).getSpans(0, tariffLink.length(), ClickableSpan.class)[0].onClick(tariffLink);
        AppStart.waitFor(() -> later() && summaryStep.getChildFragmentManager().findFragmentByTag("tariff_plan_details") != null, "the plan's tariff");
        DialogFragment tariff = (DialogFragment) summaryStep.getChildFragmentManager().findFragmentByTag("tariff_plan_details");
        RecyclerView voice = tariff.requireDialog().findViewById(R.id.voice_tariff_plan);
        voice.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        voice.layout(0, 0, 1080, voice.getMeasuredHeight());
        assertEquals("\u20b9 1.00", ((TextView) voice.getChildAt(0).findViewById(R.id.tv_std_unit)).getText().toString());
        tariff.dismiss();
        // the summary's Next asks first for the customer's declaration
        home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please complete Customer Declaration", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the customer's declaration: ticked, its OTP texted to her number and typed in
        ((CheckBox) declaration.findViewById(R.id.cbDeclaration)).setChecked(true);
        declaration.findViewById(R.id.btnSendOtp).performClick();
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.etEnterotp).isEnabled(), "the customer's OTP");
        // a mistyped OTP (its last digit off by one) is refused; the right one verifies
        String otp = otpTextedTo("9876501234");
        ((EditText) declaration.findViewById(R.id.etEnterotp)).setText(otp.substring(0, 5) + (otp.charAt(5) - '0' + 1) % 10);
        declaration.findViewById(ViewIds.btnSubmitOtp).performClick();
        assertEquals("Invalid OTP", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, declaration.findViewById(R.id.tvOtpMessage).getVisibility());
        ((EditText) declaration.findViewById(R.id.etEnterotp)).setText(otp);
        declaration.findViewById(ViewIds.btnSubmitOtp).performClick();
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.tvOtpMessage).getVisibility() == View.VISIBLE, "the customer's declaration");
        assertTrue(ActivationServerRoutes.verified(interaction, "CUSTOMER"));
        // then Next asks for the retailer's photo
        home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please capture POS live photo.", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the retailer's photo from the face camera, taken once the app has the location
        View retailer = home.findViewById(R.id.retailerDeclarationCustomView);
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        View posPhoto = retailer.findViewById(R.id.iv_pos_live_photo);
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null || tapAgain(posPhoto), "the retailer's face capture");
        ShadowActivity.IntentForResult posCapture = shadowOf(home).getNextStartedActivityForResult();
        FaceCaptureActivity posCamera = Robolectric.buildActivity(FaceCaptureActivity.class, posCapture.intent).setup().get();
        waitFor(posCamera::isFinishing);
        shadowOf(home).receiveResult(posCapture.intent, shadowOf(posCamera).getResultCode(), shadowOf(posCamera).getResultIntent());
        AppStart.waitFor(() -> later() && !posPhoto.isEnabled(), "the retailer's photo");
        assertTrue(ImageRoutes.images(interaction).containsKey("pos_image"));

        // the retailer's declaration: ticked, the SMS permission allowed, its OTP read from the SMS
        retailerDeclaration(home, retailer);

        // the SFO code from the server's list; Next submits the CAF and the result shows its number
        Spinner sfo = home.findViewById(R.id.spinner_sfo_code);
        assertEquals("SFO-DL-0041", ((SfoCodeAttribute) sfo.getSelectedItem()).getSfoCode());
        String cafNumber = TransactionBean.getInstance().getCafNumber();
        home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the result");
        assertEquals("Transaction Number/CAF Number: " + cafNumber, ((TextView) home.findViewById(R.id.cafno)).getText().toString());
        JsonObject submitted = ClassicCafRoutes.CAFS.get(cafNumber);
        assertEquals(number, submitted.getAsJsonObject("transactionBean").get("msisdn").getAsString());
        assertEquals("SFO-DL-0041", submitted.getAsJsonObject("transactionBean").get("sfoCode").getAsString());
        assertEquals("AHVPV4821K", submitted.getAsJsonObject("personalBean").get("pan").getAsString());
    }

    /** The retailer's declaration: ticked, the SMS permission allowed, its OTP read from the SMS. */
    public static void retailerDeclaration(Activity home, View retailer) {
        ((CheckBox) retailer.findViewById(R.id.cbDeclaration)).setChecked(true);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        retailer.findViewById(R.id.btnSendOtp).performClick();
        PrepaidForm.allowAsked(home);
        String retailerNumber = ((TextView) retailer.findViewById(R.id.etMobileNumber)).getText().toString();
        AppStart.waitFor(() -> later() && AppStart.textTo(retailerNumber) != null, "the retailer's OTP");
        AppStart.sms("121", AppStart.textTo(retailerNumber));
        AppStart.waitFor(() -> later() && retailer.findViewById(R.id.tvOtpMessage).getVisibility() == View.VISIBLE, "the retailer's declaration");
    }

    /** The OTP in the last text to the number, as its phone shows it. */
    private static String otpTextedTo(String number) {
        return AppStart.textTo(number).substring(0, 6);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner's item that reads as the given text. */
    private static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static boolean tapAgain(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return false;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
