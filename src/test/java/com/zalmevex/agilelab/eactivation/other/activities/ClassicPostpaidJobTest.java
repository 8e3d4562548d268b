package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.number.activities.ChooseNumberActivity;
import com.zalmevex.agilelab.nonAadhaar.SfoCodeAttribute;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarCAFFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarPersonalDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.ActivationServerRoutes;
import standin.ClassicCafRoutes;
import standin.EcafPostpaidRoutes;
import standin.ImageRoutes;

import unnamed.ViewIds;

/**
 * Classic postpaid new connection: the Postpaid MyPlan tile (flowId 2) makes HomeActivity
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
        Fragment first = ClassicForm.personalDetails(controller);
        assertTrue("form: " + first, first instanceof NonAadhaarPersonalDetailsFragment);
        assertTrue(first.isResumed());
        assertNotNull(ClassicCafRoutes.lastCafNumber);
        assertEquals(ClassicCafRoutes.lastCafNumber, TransactionBean.getInstance().getCafNumber());

        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please capture Customer photo", message.getText().toString());
        assertTrue(caf.getChildFragmentManager().getFragments().contains(first));

        // the customer's live photo, from the face capture screen
        ShadowDialog.getLatestDialog().dismiss();
        ClassicForm.customerPhoto(home, first);
        String interaction = TransactionBean.getInstance().getInteractionId();

        // with the photo, Next stops at the customer's proof of address
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select proof of address", String.valueOf(((TextInputLayout) first.requireView().findViewById(R.id.text_input_layout_address)).getError()));

        // the proof of address: a passport, its number, and each side's photo from the document camera
        ClassicForm.passport(home, first);

        // the proof of identity is the same document (the form's default); Next then asks for the customer's name
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter Customer First name", String.valueOf(((TextInputLayout) first.requireView().findViewById(R.id.textinputLayout_customer_first_name)).getError()));

        // the customer's details: the date of birth from the form's date picker, the city from the
        // pin code's lookup
        ClassicForm.customer(first, "Asha", "Verma");
        View details = first.requireView().findViewById(R.id.container_customer_details_custom_view);
        assertEquals("04/12/1990", ((TextView) details.findViewById(R.id.tv_customer_dob)).getText().toString());
        assertEquals("Delhi", ((TextView) details.findViewById(R.id.et_state)).getText().toString());
        first.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select existing connections", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the customer's other details: no other connections, salaried, billed on paper
        ClassicForm.otherDetails(first);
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
        AppStart.waitFor(() -> ClassicForm.later() && chooser.findViewById(R.id.numbersgrid) != null
                && ((RecyclerView) chooser.findViewById(R.id.numbersgrid)).getChildCount() > 0, "the open numbers");
        RecyclerView grid = chooser.findViewById(R.id.numbersgrid);
        String number = ((TextView) grid.getChildAt(0).findViewById(R.id.tv_number)).getText().toString();
        grid.getChildAt(0).performClick();
        chooser.findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && number.equals(((TextView) chooser.findViewById(R.id.selectednumber)).getText().toString()), "the reservation");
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
        ClassicForm.plan(home, first);
        assertEquals("MyPlan 499", ((EditText) first.requireView().findViewById(R.id.et_my_plan)).getText().toString());
        ClassicForm.sim(first);
        // the personal details are complete: Next opens the CAF's additional details, whose exemption
        // reasons come from the server and Delhi's GST state code opens the GST part; no GST number
        // or exemption, the customer's PAN; Next opens the summary
        Fragment summary = ClassicForm.additionalDetails(home, first, "AHVPV4821K");
        assertEquals(number, TransactionBean.getInstance().getSelectedMSISDN());
        PersonalDetailsBean customer = (PersonalDetailsBean) summary.requireArguments().getSerializable("personaldetails");
        assertEquals("AHVPV4821K", customer.getPan());
        assertEquals("07", customer.getStateCode());
        View declaration = home.findViewById(R.id.CustomerDeclarationCustomView);
        assertTrue(((CheckBox) declaration.findViewById(R.id.cbDnd)).isChecked());
        // the summary's tariff link shows the plan's charges, from the tariff service
        TextView tariffLink = summary.requireView().findViewById(R.id.tv_tariff_plan);
        ((Spanned) tariffLink.getText()).getSpans(0, tariffLink.length(), ClickableSpan.class)[0].onClick(tariffLink);
        AppStart.waitFor(() -> ClassicForm.later() && summary.getChildFragmentManager().findFragmentByTag("tariff_plan_details") != null, "the plan's tariff");
        DialogFragment tariff = (DialogFragment) summary.getChildFragmentManager().findFragmentByTag("tariff_plan_details");
        RecyclerView voice = tariff.requireDialog().findViewById(R.id.voice_tariff_plan);
        voice.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        voice.layout(0, 0, 1080, voice.getMeasuredHeight());
        assertEquals("\u20b9 1.00", ((TextView) voice.getChildAt(0).findViewById(R.id.tv_std_unit)).getText().toString());
        tariff.dismiss();
        // the summary's Next asks first for the customer's declaration
        summary.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please complete Customer Declaration", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the customer's declaration: ticked, its OTP texted to her number and typed in
        String otp = ClassicForm.customerOtp(declaration, "9876501234");
        // a mistyped OTP (its last digit off by one) is refused; the right one verifies
        ((EditText) declaration.findViewById(R.id.etEnterotp)).setText(otp.substring(0, 5) + (otp.charAt(5) - '0' + 1) % 10);
        declaration.findViewById(ViewIds.btnSubmitOtp).performClick();
        assertEquals("Invalid OTP", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, declaration.findViewById(R.id.tvOtpMessage).getVisibility());
        ClassicForm.verify(declaration, otp);
        assertTrue(ActivationServerRoutes.verified(interaction, "CUSTOMER"));
        // then Next asks for the retailer's photo
        summary.requireView().findViewById(R.id.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please capture POS live photo.", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the retailer's photo from the face camera, taken once the app has the location; his
        // declaration ticked, the SMS permission allowed, its OTP read from the SMS
        ClassicForm.retailerPhoto(home);
        assertTrue(ImageRoutes.images(interaction).containsKey("pos_image"));
        ClassicForm.retailerDeclaration(home);

        // the SFO code from the server's list; Next submits the CAF and the result shows its number
        Spinner sfo = home.findViewById(R.id.spinner_sfo_code);
        assertEquals("SFO-DL-0041", ((SfoCodeAttribute) sfo.getSelectedItem()).getSfoCode());
        String cafNumber = TransactionBean.getInstance().getCafNumber();
        assertEquals("Transaction Number/CAF Number: " + cafNumber, ClassicForm.submit(home));
        JsonObject submitted = ClassicCafRoutes.CAFS.get(cafNumber);
        assertEquals(number, submitted.getAsJsonObject("transactionBean").get("msisdn").getAsString());
        assertEquals("SFO-DL-0041", submitted.getAsJsonObject("transactionBean").get("sfoCode").getAsString());
        assertEquals("AHVPV4821K", submitted.getAsJsonObject("personalBean").get("pan").getAsString());
    }
}
