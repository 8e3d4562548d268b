package com.zalmevex.reverification.enduserverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.reverification.enduserverification.inbox.ui.InboxMainFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.ImageRoutes;
import standin.ReverificationRoutes;
import unnamed.CameraLauncher;
import unnamed.FacePhotoCaptureActivity;

import unnamed.R;
import unnamed.ResourceIds3;
import unnamed.ReverificationSession;
import unnamed.ReverificationSuccessFragment;
import unnamed.ViewIds;

/**
 * KYC of a corporate order's end users: the cart home's drawer item "End User Inbox"
 * (feature "8") sets up the re-verification session for the signed-in agent (startEcafFlow, with the
 * agent's POS details) and opens the end-user KYC inbox; once it has the phone's location,
 * CocpControllerActivity lists the end users that the agent (by POS number) still has to verify.
 * Proceeding on one fetches what is saved of its CAF and opens its dKYC form; the agent fills it
 * (photos, proofs, details, address), the customer and the POS confirm the declarations by OTP, and
 * the submit hands back the end user's CAF number.
 */
@RunWith(RobolectricTestRunner.class)
public class EndUserKycJobTest {

    @Test
    public void anEndUserOfTheInboxHasItsDkycSubmitted() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.feature(home, "End User Inbox");
        assertEquals("9812204417", ReverificationSession.agentLapuNumber);
        CocpControllerActivity inbox = AppStart.next(home, CocpControllerActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        AppStart.waitFor(() -> {
            CartHomeTaps.later();
            Fragment shown = shown(inbox);
            list[0] = shown instanceof InboxMainFragment && shown.getView() != null
                    ? shown.requireView().findViewById(R.id.recyclerView) : null;
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, "the agent's end users");
        assertFalse(inbox.isFinishing());
        assertEquals(2, list[0].getAdapter().getItemCount());
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(0);
        assertEquals("COCP00012345", text(row, ResourceIds3.cafNumber));
        assertEquals("Asha Verma", text(row, ResourceIds3.tvCustomerName));
        assertEquals("9812377101", text(row, ResourceIds3.tvAllocationNumberNumber));
        assertEquals("DKYC", text(row, ResourceIds3.tvKycMode));
        assertEquals("POSTPAID Corporate 499", text(row, ResourceIds3.tvPlanDetails));

        row.itemView.findViewById(ResourceIds3.btnProceed).performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "the end user's KYC");
        Intent started = shadowOf(app).getNextStartedActivity();
        CocpControllerActivity kyc = Robolectric.buildActivity(CocpControllerActivity.class, started).setup().get();
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(kyc) instanceof EndUserDKYCCafFragment && shown(kyc).getView() != null, "the dKYC form");
        assertEquals("I have verified the customer's documents.", ReverificationSession.dkycPosDeclaration);

        View page = dkycFilled(kyc, "9812377155");
        View pos = customerDeclared(kyc, page);
        // the POS's phone (this one) reads the POS's OTP from the SMS
        AppStart.sms("121", otpSentTo("9812204417"));
        AppStart.waitFor(() -> CartHomeTaps.later() && ((TextView) pos.findViewById(ResourceIds3.otp_et)).length() == 6, "the POS's OTP");
        page.findViewById(R.id.submitButton).performClick();
        assertEquals("Please verify the POS OTP", ShadowToast.getTextOfLatestToast());
        assertEquals("CAF number : COCP00012345", submitted(kyc, page));
        JsonObject submitted = ReverificationRoutes.SUBMITTED.get(ReverificationRoutes.SUBMITTED.size() - 1);
        assertEquals("9812377101", submitted.get("msisdn").getAsString());
    }

    /**
     * The dKYC form: the customer's live photo, the proof of address (also of identity), no PWD,
     * the personal details with the alternate number and the address, whose pincode gives the city.
     */
    private static View dkycFilled(CocpControllerActivity kyc, String alternate) {
        View page = shown(kyc).requireView();
        String interaction = ReverificationSession.getInteractionId();
        page.findViewById(R.id.livePhotoUploadView).performClick();
        face(kyc, Color.GRAY);
        uploaded(interaction, "user_image");
        View poa = page.findViewById(R.id.poaView);
        poa.findViewById(R.id.proofTypeEt).performClick();
        ListView proofs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        proofs.performItemClick(null, 0, 0);
        ((EditText) poa.findViewById(R.id.proofNumberEt)).setText("P4471203");
        poa.findViewById(R.id.frontImageView).performClick();
        document(kyc, 300, Color.BLUE);
        uploaded(interaction, "poa_front_image");
        poa.findViewById(R.id.backImageView).performClick();
        document(kyc, 320, Color.GREEN);
        uploaded(interaction, "poa_back_image");
        page.findViewById(R.id.poiView).findViewById(R.id.yes_radioBtn).performClick();
        page.findViewById(R.id.pwdView).findViewById(R.id.noRb).performClick();
        View person = page.findViewById(R.id.personalDetailsView);
        ((EditText) person.findViewById(R.id.full_name_et)).setText("Asha Verma");
        ((EditText) person.findViewById(R.id.father_name_et)).setText("Ramesh Verma");
        ((EditText) person.findViewById(R.id.alternate_number_et)).setText(alternate);
        person.findViewById(R.id.gender_et).performClick();
        PopupMenu genders = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(genders).getOnMenuItemClickListener().onMenuItemClick(genders.getMenu().getItem(2));
        person.findViewById(R.id.date_of_birth_et).performClick();
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1990, 4, 12);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View address = page.findViewById(R.id.addressView);
        ((EditText) address.findViewById(R.id.house_name_et)).setText("12");
        ((EditText) address.findViewById(R.id.street_name_et)).setText("Ring Road");
        ((EditText) address.findViewById(R.id.locality_et)).setText("Lajpat Nagar");
        ((EditText) address.findViewById(R.id.pin_code_et)).setText("110024");
        TextView city = address.findViewById(R.id.city_et);
        AppStart.waitFor(() -> CartHomeTaps.later() && city.length() > 0, "the pincode's city");
        assertEquals("New Delhi", city.getText().toString());
        return page;
    }

    /**
     * The customer's declaration (the form is checked, the images go up and are compared, then the
     * OTP sent to the alternate number), then the POS's photo and the OTP sent to the POS, whose
     * declaration this returns.
     */
    private static View customerDeclared(CocpControllerActivity kyc, View page) {
        String interaction = ReverificationSession.getInteractionId();
        View customer = page.findViewById(R.id.customerDeclarationContainer);
        customer.findViewById(ResourceIds3.checkbox_tnc).performClick();
        uploaded(interaction, "poi_front_image");
        settled();
        assertTrue(((CheckBox) customer.findViewById(ResourceIds3.checkbox_tnc)).isChecked());
        customer.findViewById(ViewIds.btn_submit).performClick();
        sent(customer);
        String alternate = ((TextView) page.findViewById(R.id.personalDetailsView).findViewById(R.id.alternate_number_et)).getText().toString();
        ((EditText) customer.findViewById(ResourceIds3.otp_et)).setText(otpSentTo(alternate).substring(0, 6));
        customer.findViewById(ViewIds.btn_submit).performClick();
        View pos = page.findViewById(R.id.posDeclarationContainer);
        AppStart.waitFor(() -> CartHomeTaps.later() && pos.getVisibility() == View.VISIBLE && !customer.findViewById(ResourceIds3.checkbox_tnc).isEnabled(), "the customer's OTP");
        pos.findViewById(ResourceIds3.posImage).performClick();
        face(kyc, Color.DKGRAY);
        uploaded(interaction, "pos_image");
        settled();
        pos.findViewById(ResourceIds3.checkbox_tnc).performClick();
        pos.findViewById(ViewIds.btn_submit).performClick();
        allowAsked(kyc);
        sent(pos);
        return pos;
    }

    /** The POS's OTP verified and the form submitted: the success page's CAF number. */
    private static String submitted(CocpControllerActivity kyc, View page) {
        View pos = page.findViewById(R.id.posDeclarationContainer);
        pos.findViewById(ViewIds.btn_submit).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && !pos.findViewById(ResourceIds3.checkbox_tnc).isEnabled(), "the POS's OTP verified");
        page.findViewById(R.id.submitButton).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(kyc) instanceof ReverificationSuccessFragment && shown(kyc).getView() != null, "the end user's KYC submitted");
        return ((TextView) shown(kyc).requireView().findViewById(R.id.tv_caf_no)).getText().toString();
    }

    /** The face camera takes the photo; Accept on its preview hands it on. */
    private static void face(Activity host, int color) {
        FacePhotoCaptureActivity camera = AppStart.next(host, FacePhotoCaptureActivity.class);
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap face = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        face.eraseColor(color);
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", face));
        accept();
    }

    /** The framed camera writes the proof's photo and reports it; Accept on its preview hands it on. */
    private static void document(Activity host, int width, int color) {
        assertEquals(CameraViewNew.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Bitmap shot = Bitmap.createBitmap(width, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(color);
        File file = new File(CameraLauncher.imageUri.getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        CameraLauncher.listener.onDocumentCapture(true, file.getPath(), null);
        accept();
    }

    private static void accept() {
        AppStart.waitFor(() -> CartHomeTaps.later() && preview() != null, "the photo's preview");
        preview().findViewById(ResourceIds3.accept).performClick();
    }

    private static android.app.Dialog preview() {
        return ShadowDialog.getShownDialogs().stream().filter(shown -> shown.isShowing() && shown.findViewById(ResourceIds3.accept) != null)
                .findFirst().orElse(null);
    }

    /** Until the declaration shows the OTP sent (its OTP field, and Verify). */
    private static void sent(View declaration) {
        AppStart.waitFor(() -> CartHomeTaps.later() && declaration.findViewById(ResourceIds3.otp_til).getVisibility() == View.VISIBLE, "the OTP sent");
    }

    /** Until the screen's requests are answered (no progress shown for a while). */
    private static void settled() {
        AppStart.waitFor(() -> {
            for (int i = 0; i < 6; i++) {
                CartHomeTaps.later();
                if (ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof android.app.ProgressDialog && shown.isShowing())) {
                    return false;
                }
            }
            return true;
        }, "the answers");
    }

    private static void uploaded(String interaction, String type) {
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(interaction).containsKey(type), type);
    }

    /** The last text that the OTP service sent to the number. */
    private static String otpSentTo(String number) {
        AppStart.waitFor(() -> CartHomeTaps.later() && ReverificationRoutes.SMS_OUTBOX.stream().anyMatch(sms -> sms[0].equals(number)), "an OTP to " + number);
        String text = "";
        for (String[] sms : ReverificationRoutes.SMS_OUTBOX) {
            if (sms[0].equals(number)) {
                text = sms[1];
            }
        }
        return text;
    }

    /** The agent allows what the app asks (Dexter's screen asks for the SMS permission to read the OTP). */
    private static void allowAsked(Activity host) {
        AppStart.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, "the permission request");
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(dexter).getLastRequestedPermission() == null) {
            return;
        }
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        shadowOf(dexter.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, android.content.pm.PackageManager.PERMISSION_GRANTED);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The catalog's end-user KYC item (CatalogFragment.launchCocpKyc: launchCocp with no repush
     * data) asks the end user's number and SIM number (a short number is not sent; a number of no
     * corporate end user is refused), then opens the KYC mode choice, which loads the dKYC lists.
     * dKYC gets a new CAF number for the interaction and opens the dKYC form (whose alternate
     * number may not be the POS's own); its submit, under the number given, hands that CAF number
     * back.
     */
    @Test
    public void theCatalogsEndUserKycTakesANewEndUsersDkyc() {
        CartMainActivity home = AppStart.newJourney();
        ReverificationSession.dkycPosDeclaration = null;
        CartHomeTaps.catalogItem(home, "COCP Lite", "END USER KYC");
        CocpControllerActivity activity = AppStart.next(home, CocpControllerActivity.class);
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(activity) != null && shown(activity).getView() != null, "the end user's number");
        View verify = shown(activity).requireView();
        EditText number = verify.findViewById(ResourceIds3.etMobileNumber);
        number.setText("987654300");
        verify.findViewById(ResourceIds3.btnVerify).performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        number.setText("9876543009");
        ((EditText) verify.findViewById(ResourceIds3.sim_no_et)).setText("8991000900000000011");
        verify.findViewById(ResourceIds3.btnVerify).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && messages().contains("9876543009 is not a corporate end user's number"), "the number refused");
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        number.setText("9876543001");
        verify.findViewById(ResourceIds3.btnVerify).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && ReverificationSession.dkycPosDeclaration != null, "the dKYC lists");
        assertEquals(ChoseKycModeFragment.class, shown(activity).getClass());
        shown(activity).requireView().findViewById(ResourceIds3.dkyc).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(activity) instanceof EndUserDKYCCafFragment && shown(activity).getView() != null, "the dKYC form");
        View page = dkycFilled(activity, "9812204417");
        page.findViewById(R.id.customerDeclarationContainer).findViewById(ResourceIds3.checkbox_tnc).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && messages().contains("POS number & Customer alternate number cannot be same."), "the numbers' clash");
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        ((EditText) page.findViewById(R.id.personalDetailsView).findViewById(R.id.alternate_number_et)).setText("9812377166");
        View pos = customerDeclared(activity, page);
        ((EditText) pos.findViewById(ResourceIds3.otp_et)).setText(otpSentTo("9812204417").substring(0, 6));
        String caf = submitted(activity, page);
        JsonObject submitted = ReverificationRoutes.SUBMITTED.get(ReverificationRoutes.SUBMITTED.size() - 1);
        assertTrue(submitted.get("cafNumber").getAsString().startsWith("COCP"));
        assertEquals("9876543001", submitted.get("msisdn").getAsString());
        assertEquals("CAF number : " + submitted.get("cafNumber").getAsString(), caf);
    }

    /** The messages of the dialogs showing. */
    private static java.util.List<String> messages() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(shown -> (TextView) shown.findViewById(android.R.id.message))
                .filter(java.util.Objects::nonNull).map(message -> message.getText().toString()).collect(java.util.stream.Collectors.toList());
    }

    private static Fragment shown(CocpControllerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
