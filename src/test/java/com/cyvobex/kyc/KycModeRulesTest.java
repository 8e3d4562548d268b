package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.kyc.view.KycActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ReverificationRoutes;

import unnamed.DslPhotoKycFragment;
import unnamed.KycFormFragment2;
import unnamed.SimplifiedKycFragment;

/**
 * Which KYC screen KycActivity opens for a cart's KYC option, without asking the agent, and shows: broadband
 * (its lob TELEMEDIA)
 * goes to document KYC (the simplified screens when the agent's store has them on, with or
 * without the customer's photo). An option of several non-broadband items goes to document KYC
 * too: KycCaptureJobTest reaches it from the launcher. The agents LG203204 (store with
 * enable_simplified_kyc) and LG203206 (the same, and the role DSL_CUSTOMER_PHOTO_REMOVED) and
 * each agent's submitted and paid broadband cart are in the starting records.
 */
@RunWith(RobolectricTestRunner.class)
public class KycModeRulesTest {

    @Test
    public void broadbandOpensTheSimplifiedScreenWithThePhoto() throws Exception {
        assertEquals(DslPhotoKycFragment.class, openedFor(AppStart.newJourney("LG203204", "Dsl#2032"), "CART-3204"));
    }

    /**
     * The simplified form without the photo: the installation pin code that the agent enters is
     * looked up at the eDSL service and brings its city; the customer's consent OTP is texted to his
     * alternate number and the one texted, verified, checks his consent. Next goes on to ask for the proof of address.
     */
    @Test
    public void broadbandOpensTheSimplifiedScreenWithoutThePhotoWhenTheRoleRemovesIt() throws Exception {
        Fragment form = shownFor(AppStart.newJourney("LG203206", "Dsl#2036"), "CART-3206");
        assertEquals(SimplifiedKycFragment.class, form.getClass());
        android.app.Activity activity = form.requireActivity();
        View page = form.getView();
        View installation = page.findViewById(id(activity, "installationView"));
        ((TextView) installation.findViewById(id(activity, "pinCodeEt"))).setText("110001");
        TextView city = installation.findViewById(id(activity, "cityEt"));
        assertTrue("the installation city", NewJourney.await(activity, () -> "NEW DELHI".contentEquals(city.getText())));

        // The customer's consent: Send OTP texts his alternate number (the eDSL service's OTP); the
        // one texted, verified, checks his consent.
        List<String[]> sms = ReverificationRoutes.SMS_OUTBOX;
        int sent = sms.size();
        View consentView = page.findViewById(id(activity, "customerConsentView"));
        NewJourney.click(consentView.findViewById(id(activity, "sendOtpBt")));
        assertTrue("the customer's OTP", NewJourney.await(activity, () -> sms.size() > sent));
        assertEquals("9812345670", sms.get(sent)[0]);
        assertTrue("the OTP sheet", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() instanceof unnamed.OtpDialogHelper));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(id(activity, "otpEt"))).setText(sms.get(sent)[1].substring(0, 6));
        NewJourney.click(sheet.findViewById(id(activity, "verifyOtpBt")));
        CheckBox consent = consentView.findViewById(id(activity, "customerConsentCb"));
        assertTrue("the customer's consent", NewJourney.await(activity, consent::isChecked));
        // Next: the customer is Indian (the form's locked country and nationality); the form asks for the proof of address.
        NewJourney.click(page.findViewById(id(activity, "nextBt")));
        TextInputLayout poa = page.findViewById(id(activity, "poaView")).findViewById(id(activity, "poaTil"));
        assertTrue("the proof's message", NewJourney.await(activity, () -> poa.getError() != null));
    }

    @Test
    public void broadbandOpensTheDocumentFormWhereTheStoreHasNoSimplifiedKyc() throws Exception {
        assertEquals(KycFormFragment2.class, openedFor(AppStart.newJourney(), "CART-3203"));
    }

    private static int id(android.app.Activity activity, String name) {
        return NewJourney.id(activity, name);
    }

    /** The screen in KycActivity's container once the cart's broadband option is picked on its KYC list. */
    private static Class<?> openedFor(CartMainActivity home, String cartId) throws Exception {
        return shownFor(home, cartId).getClass();
    }

    /** The form in KycActivity's container, shown, once the cart's broadband option is picked on its KYC list. */
    private static Fragment shownFor(CartMainActivity home, String cartId) throws Exception {
        KycActivity activity = KycCaptureJobTest.kycOf(home, cartId, "Broadband 799");
        int container = NewJourney.id(activity, "container");
        assertTrue(NewJourney.await(activity, () -> activity.getSupportFragmentManager().findFragmentById(container) != null));
        assertEquals(View.GONE, activity.findViewById(NewJourney.id(activity, "kycSelectionMode")).getVisibility());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(container);
        // the form shows once its proofs and settings are in (the simplified ones from the eDSL service)
        KycCaptureJobTest.located(shown, NewJourney.id(activity, "contentNsv"));
        return shown;
    }
}
