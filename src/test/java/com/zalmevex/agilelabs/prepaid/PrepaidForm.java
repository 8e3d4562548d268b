package com.zalmevex.agilelabs.prepaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.DexterActivity;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.ImageRoutes;
import standin.PrepaidCafRoutes;
import unnamed.FacePhotoCaptureActivity;

/**
 * What an agent does on the prepaid module's CAF form (CreateCAFFragment and its reconnection
 * variant), as taps and typing: photos from the cameras, the customer's details, the declarations
 * with their OTPs read from the phones (the stand-in's SMS outbox).
 */
public final class PrepaidForm {

    private PrepaidForm() {
    }

    /** The step that the prepaid module shows. */
    public static Fragment current(Fragment module) {
        for (Fragment child : module.getChildFragmentManager().getFragments()) {
            if (child instanceof PrepaidContainerFragment) return ((PrepaidContainerFragment) child).getCurrentFragment();
        }
        return null;
    }

    /** Lets the phone's time pass (a photo being stamped, a delayed upload): for AppStart.waitFor's conditions. */
    public static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return true;
    }

    public static void type(View in, int layout, String text) {
        ((TextInputLayout) in.findViewById(layout)).getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pick(View in, int layout, int index) {
        ((ClickToSelectEditText<?>) ((TextInputLayout) in.findViewById(layout)).getEditText()).selectItemAtIndex(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The customer: live photo (unless the form shows one taken before), the passport as address
     * proof (both sides) and, being a passport, as identity proof, name, birth date, father, alternate number, a local Delhi address and no
     * other connections (after the connection type, whose choice clears them).
     */
    public static void customer(HomeActivity home, CreateCAFFragment caf, String name, String alternate) {
        View v = caf.requireView();
        if (v.findViewById(R.id.customer_image).hasOnClickListeners()) {
            v.findViewById(R.id.customer_image).performClick();
            shot(home);
        }
        AppStart.waitFor(() -> later() && ImageRoutes.images(caf.getUniqueId()).containsKey("user_image"), "the customer's photo");
        View poa = v.findViewById(R.id.address_proof);
        ((ClickToSelectEditText<?>) poa.findViewById(R.id.proof_image_type)).selectItemAtIndex(0);
        ((EditText) poa.findViewById(R.id.proof_image_number)).setText("P4471203");
        poa.findViewById(R.id.proof_image_front).performClick();
        document(home, caf, "poa_front_image");
        poa.findViewById(R.id.proof_image_back).performClick();
        document(home, caf, "poa_back_image");
        ((CheckBox) v.findViewById(R.id.identity_proof).findViewById(R.id.is_same_pod)).setChecked(true);

        type(v, R.id.customer_name, name);
        type(v, R.id.date_of_birth, "08/12/1986");
        pick(v, R.id.gender, 0);
        type(v, R.id.father_name, "Mohan Lal Verma");
        type(v, R.id.alternate_mobile_number, alternate);
        View address = v.findViewById(R.id.permanent_address);
        type(address, R.id.house_no, "14");
        type(address, R.id.street_name, "Lajpat Marg");
        type(address, R.id.locality, "Lajpat Nagar");
        type(address, R.id.pin_code, "110024");
        // a form filled in before (a repush) is Local already: its cities come with the check
        AppStart.waitFor(() -> later() && "Local".equals(((TextInputLayout) v.findViewById(R.id.type_of_customer)).getEditText().getText().toString())
                && ((ClickToSelectEditText<?>) ((TextInputLayout) address.findViewById(R.id.city)).getEditText()).getmItems() != null, "the pincode's check");
        pick(address, R.id.city, 0);
        pick(v, R.id.existing_count, 0);
    }

    /**
     * The customer's declaration uploads the photos and checks the live photo against the proofs;
     * the customer's OTP (to the alternate number), the POS's photo and OTP; then Submit.
     */
    public static void declareAndSubmit(HomeActivity home, CreateCAFFragment caf, String alternate) {
        View v = caf.requireView();
        DeclarationOtpView customer = v.findViewById(R.id.declaration_customer);
        customer.getCheckBox().setChecked(true);
        AppStart.waitFor(() -> later() && customer.findViewById(R.id.send_otp).isEnabled(), "the photos' check");
        int sent = PrepaidCafRoutes.SMS_OUTBOX.size();
        customer.findViewById(R.id.send_otp).performClick();
        type(customer, R.id.enter_otp_container, otpSentTo(alternate, sent));
        customer.findViewById(R.id.verify_otp).performClick();
        AppStart.waitFor(() -> later() && customer.isValidationCompleted(), "the customer's OTP");

        DeclarationOtpView pos = v.findViewById(R.id.declaration_pos);
        pos.findViewById(R.id.posImage).performClick();
        shot(home);
        AppStart.waitFor(() -> later() && caf.camManager.isPosImageUploadSuccess(), "the POS's photo");
        pos.getCheckBox().setChecked(true);
        sent = PrepaidCafRoutes.SMS_OUTBOX.size();
        pos.findViewById(R.id.send_otp).performClick();
        allowAsked(home);
        type(pos, R.id.enter_otp_container, otpSentTo("9812204417", sent));
        pos.findViewById(R.id.verify_otp).performClick();
        View submit = v.findViewById(R.id.submit_form);
        AppStart.waitFor(() -> later() && submit.isEnabled(), "the POS's OTP");
        submit.performClick();
    }

    /** The face camera's photo (the phone's camera app asked for it), accepted in its preview. */
    public static void shot(HomeActivity home) {
        NewJourney.takePicture(AppStart.next(home, FacePhotoCaptureActivity.class));
        AppStart.waitFor(() -> later() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.accept) != null, "the photo's preview");
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
    }

    /** The framed camera takes the document's photo; its preview's Accept stamps and uploads it. */
    public static void document(HomeActivity home, CreateCAFFragment caf, String type) {
        capture(home);
        AppStart.waitFor(() -> later() && ImageRoutes.images(caf.getUniqueId()).containsKey(type), type);
    }

    /** The framed camera takes the document's photo, accepted in its preview. */
    public static void capture(HomeActivity home) {
        AppStart.shootDocument(home);
        // the previous photo's upload may show its loader over the preview
        AppStart.waitFor(() -> later() && preview() != null, "the preview");
        preview().findViewById(R.id.accept).performClick();
    }

    private static Dialog preview() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.accept) != null).reduce((a, b) -> b).orElse(null);
    }

    /** The OTP in the first SMS to the number after the outbox held sent messages. */
    public static String otpSentTo(String number, int sent) {
        AppStart.waitFor(() -> later() && PrepaidCafRoutes.SMS_OUTBOX.stream().skip(sent).anyMatch(sms -> sms[0].equals(number)), "an OTP to " + number);
        return PrepaidCafRoutes.SMS_OUTBOX.stream().skip(sent).filter(sms -> sms[0].equals(number)).findFirst().get()[1].substring(0, 6);
    }

    /** The agent allows what the app asks (Dexter's screen asks for the SMS permission to read the POS's OTP). */
    public static void allowAsked(Activity home) {
        AppStart.waitFor(() -> later() && shadowOf(home).peekNextStartedActivity() != null, "the permission request");
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(dexter).getLastRequestedPermission() == null) {
            return;
        }
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        shadowOf(dexter.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
