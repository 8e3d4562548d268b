package com.zalmevex.agilelab.eactivation.other.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.CommonLov;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.PINBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.plan.activities.PlanActivity;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarAdditionalDetailsFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarSummaryFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidForm;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import capture.face.com.facelibrary.View.FaceCaptureActivity;
import standin.ActivationServerRoutes;
import standin.ImageRoutes;

import unnamed.FinishFragment2;
import unnamed.ViewIds;

/** The classic postpaid form's steps as the agent does them (and the TOC's classic form). */
public final class ClassicForm {

    private ClassicForm() {
    }

    /** The form's first step, the customer's personal details, once the server has given the CAF its number. */
    public static Fragment personalDetails(Fragment controller) {
        Fragment caf = controller.getChildFragmentManager().findFragmentById(R.id.moduleContainer);
        Fragment first = null;
        for (Fragment child : caf.getChildFragmentManager().getFragments()) {
            first = child;
        }
        View form = first.requireView().findViewById(R.id.parent_scroll_view);
        AppStart.waitFor(() -> later() && form.getVisibility() == View.VISIBLE, "the CAF form");
        return first;
    }

    /** The customer's live photo from the face capture, uploaded for the form's interaction. */
    public static void customerPhoto(HomeActivity home, Fragment form) {
        // the agent taps again while nothing opens: the app's location tracker drops a request
        // made within 2 s of its last one, and the face capture opens from the location's answer
        View photo = form.requireView().findViewById(R.id.iv_live_photo);
        faceCapture(home, photo);
        String interaction = TransactionBean.getInstance().getInteractionId();
        AppStart.waitFor(() -> later() && ImageRoutes.images(interaction).containsKey("user_image"), "the customer's photo for " + interaction);
    }

    /** A passport as proof of address (and of identity), its number, and each side's photo from the document camera. */
    public static void passport(HomeActivity home, Fragment form) {
        Spinner poa = form.requireView().findViewById(R.id.spinner_proof_of_address);
        for (int i = 0; i < poa.getCount(); i++) {
            if ("Passport".equals(((CommonLov) poa.getItemAtPosition(i)).getName())) {
                poa.setSelection(i);
            }
        }
        ((EditText) form.requireView().findViewById(R.id.et_poa_proof_of_address)).setText("J8369854");
        AppStart.photograph(home, form.requireView().findViewById(R.id.img_front_poa));
        AppStart.photograph(home, form.requireView().findViewById(R.id.img_back_poa));
        String interaction = TransactionBean.getInstance().getInteractionId();
        AppStart.waitFor(() -> later() && ImageRoutes.images(interaction).containsKey("poa_front_image")
                && ImageRoutes.images(interaction).containsKey("poa_back_image"), "the passport's photos");
    }

    /**
     * The customer's name, date of birth (12 April 1990, from the form's date picker), father, alternate
     * number 9876501234 and Delhi address, whose pin code's lookup gives the city.
     */
    static void customer(Fragment form, String firstName, String lastName) {
        View details = form.requireView().findViewById(R.id.container_customer_details_custom_view);
        type(details, R.id.et_customer_first_name, firstName);
        type(details, R.id.et_customer_last_name, lastName);
        details.findViewById(R.id.tv_customer_dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 3, 12);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose(details.findViewById(R.id.spinner_gender), "Female");
        type(details, R.id.et_father_name, "Ramesh " + lastName);
        type(details, R.id.et_alternate_number, "9876501234");
        type(details, R.id.et_house_no, "14");
        type(details, R.id.et_street_name, "Pusa Road");
        type(details, R.id.et_locality, "Karol Bagh");
        type(details, R.id.et_landmark, "Near Metro");
        type(details, R.id.et_pincode, "110005");
        Spinner city = details.findViewById(R.id.spinner_city);
        AppStart.waitFor(() -> later() && city.getCount() > 1, "the pin code's cities");
        for (int i = 0; i < city.getCount(); i++) {
            if ("New Delhi".equals(((PINBean) city.getItemAtPosition(i)).getCityName())) {
                city.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The customer's other details: no other connections, salaried, billed on paper. */
    static void otherDetails(Fragment form) {
        View additional = form.requireView().findViewById(R.id.container_additional_details_view);
        choose(additional.findViewById(R.id.spinner_existing_conn), "0");
        choose(additional.findViewById(R.id.spinner_profession), "Salaried");
        choose(additional.findViewById(R.id.spinner_bill_type), "Paper");
    }

    /** The catalogue's first MyPlan, past its boosters, handed back to the form. */
    static void plan(HomeActivity home, Fragment form) {
        form.requireView().findViewById(R.id.btn_my_plan).performClick();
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
    }

    /** The SIM and its IMSI as printed on its card. */
    static void sim(Fragment form) {
        type(form.requireView(), R.id.et_sim, "8991860012345678901F");
        type(form.requireView(), R.id.et_imsi, "404860123456789");
    }

    /**
     * The personal details complete, Next opens the CAF's additional details; once the server's exemption
     * reasons and GST state code are in: no GST number or exemption, the PAN; Next opens the summary.
     */
    public static Fragment additionalDetails(HomeActivity home, Fragment form, String pan) {
        Fragment caf = form.requireParentFragment();
        form.requireView().findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> caf.getChildFragmentManager().getFragments().stream()
                .anyMatch(step -> step instanceof NonAadhaarAdditionalDetailsFragment && step.isResumed()), "the additional details");
        Fragment extra = caf.getChildFragmentManager().getFragments().stream()
                .filter(step -> step instanceof NonAadhaarAdditionalDetailsFragment).findFirst().get();
        Spinner exempt = extra.requireView().findViewById(R.id.spinner_av_exempt);
        PersonalDetailsBean customer = (PersonalDetailsBean) extra.requireArguments().getSerializable("personaldetails");
        // (a special flow, such as a partner's order, hides the exemption reasons and doesn't fetch them)
        AppStart.waitFor(() -> later() && (exempt.getCount() > 1 || exempt.getVisibility() != View.VISIBLE) && customer.getStateCode() != null, "the exemption reasons and the GST state code");
        type(extra.requireView(), R.id.et_pan, pan);
        extra.requireView().findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NonAadhaarSummaryFragment, "the summary");
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Ticks the customer's declaration and has its OTP texted to the customer's number: the OTP the text carries. */
    public static String customerOtp(View declaration, String number) {
        ((CheckBox) declaration.findViewById(R.id.cbDeclaration)).setChecked(true);
        declaration.findViewById(R.id.btnSendOtp).performClick();
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.etEnterotp).isEnabled(), "the customer's OTP");
        return AppStart.textTo(number).substring(0, 6);
    }

    /** Types the declaration's OTP and waits for its verification. */
    public static void verify(View declaration, String otp) {
        ((EditText) declaration.findViewById(R.id.etEnterotp)).setText(otp);
        declaration.findViewById(ViewIds.btnSubmitOtp).performClick();
        AppStart.waitFor(() -> later() && declaration.findViewById(R.id.tvOtpMessage).getVisibility() == View.VISIBLE, "the declaration's OTP");
    }

    /** The retailer's photo from the face camera, taken once the app has the location, and uploaded. */
    public static void retailerPhoto(HomeActivity home) {
        View posPhoto = home.findViewById(R.id.retailerDeclarationCustomView).findViewById(R.id.iv_pos_live_photo);
        faceCapture(home, posPhoto);
        AppStart.waitFor(() -> later() && !posPhoto.isEnabled(), "the retailer's photo");
    }

    /** The retailer's declaration: ticked, the SMS permission allowed, its OTP read from the SMS. */
    public static void retailerDeclaration(HomeActivity home) {
        retailerDeclaration(home, home.findViewById(R.id.retailerDeclarationCustomView));
    }

    /** The retailer's declaration view: ticked, the SMS permission allowed, its OTP read from the SMS. */
    public static void retailerDeclaration(HomeActivity home, View retailer) {
        ((CheckBox) retailer.findViewById(R.id.cbDeclaration)).setChecked(true);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        // a text to his number from an earlier run is not his new OTP
        int sent = ActivationServerRoutes.SMS_OUTBOX.size();
        retailer.findViewById(R.id.btnSendOtp).performClick();
        PrepaidForm.allowAsked(home);
        String retailerNumber = ((TextView) retailer.findViewById(R.id.etMobileNumber)).getText().toString();
        AppStart.waitFor(() -> later() && AppStart.textTo(retailerNumber, sent) != null, "the retailer's OTP");
        AppStart.sms("121", AppStart.textTo(retailerNumber, sent));
        AppStart.waitFor(() -> later() && retailer.findViewById(R.id.tvOtpMessage).getVisibility() == View.VISIBLE, "the retailer's declaration");
    }

    /** The summary's Next submits the CAF: the result screen's CAF line. */
    public static String submit(HomeActivity home) {
        home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.nextbtn).performClick();
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the result");
        return ((TextView) home.findViewById(R.id.cafno)).getText().toString();
    }

    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner's item that reads as the given text. */
    static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo (again while nothing opens) until the face capture opens, and hands its photo back. */
    private static void faceCapture(HomeActivity home, View photo) {
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null || tapAgain(photo), "the face capture");
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        FaceCaptureActivity camera = Robolectric.buildActivity(FaceCaptureActivity.class, capture.intent).setup().get();
        AppStart.waitFor(() -> later() && camera.isFinishing(), "the face capture's photo");
        shadowOf(home).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    public static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static boolean tapAgain(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return false;
    }
}
