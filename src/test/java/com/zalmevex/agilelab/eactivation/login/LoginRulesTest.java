/*
 * Drives the login screen under Robolectric by typing into its fields and clicking submit, then
 * reads the outcome from the latest toast, from the message AppStart reports, from the stored
 * preferences or from the SMS outbox that CmsRoutes records. Each test launches its own login
 * screen through AppStart.
 */
package com.zalmevex.agilelab.eactivation.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.zalmevex.agilelab.cart.HomeMenuActivity;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CmsRoutes;
import unnamed.LocationPreferences;

/**
 * The login's checks: an empty or short id, a wrong password and a wrong OTP each get their
 * message and no session; the OTP that the SMS brings signs the agent in by mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void anEmptyOrShortIdOrAWrongPasswordIsRefused() {
        LoginActivity login = AppStart.launch();
        login.findViewById(R.id.btnLoginSubmit).performClick();
        // With nothing typed, the submit is refused locally with a toast.
        assertEquals("Mobile Number/OlmId can not be Empty", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_identity)).setText("LG2044");
        // Six characters are too few, so the same field gets the validity toast instead.
        login.findViewById(R.id.btnLoginSubmit).performClick();
        assertEquals("Please enter valid Mobile Number/OlmId", ShadowToast.getTextOfLatestToast());

        // A correctly formed id with a wrong password reaches the login service, and its refusal
        // arrives as a shown message rather than a toast.
        AppStart.typeOlmLogin(login, AppStart.OLM_ID, "Shop#2042");
        assertEquals("Invalid OLM id or password", AppStart.shownMessage());
        // A refused login stores no token, so the key reads back as null.
        assertEquals(null, LocationPreferences.getInstance(login, "eCaf_prefs", 0).getString("jwt_token"));
    }

    @Test
    public void aNineCharacterIdIsRefused() {
        LoginActivity login = AppStart.launch();
        ((EditText) login.findViewById(R.id.login_identity)).setText("LG2044123");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        assertEquals("Please enter valid Mobile Number/OlmId", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSmsOtpSignsInByMobileNumberAndAWrongOneIsRefused() {
        LoginActivity login = AppStart.launch();
        ((EditText) login.findViewById(R.id.login_identity)).setText("9812204417");
        // Counting the outbox first lets the wait tell this test's SMS from any sent earlier.
        int sent = CmsRoutes.SMS_OUTBOX.size();
        login.findViewById(R.id.btnLoginSubmit).performClick();
        // The OTP field becomes visible only after the service answers, so both conditions are
        // awaited.
        AppStart.waitFor(() -> CmsRoutes.SMS_OUTBOX.size() > sent
                && login.findViewById(R.id.login_otp_number).getVisibility() == android.view.View.VISIBLE, "the OTP's SMS");
        String[] sms = CmsRoutes.SMS_OUTBOX.get(CmsRoutes.SMS_OUTBOX.size() - 1);
        assertEquals("9812204417", sms[0]);
        // Keeps only the digits of the SMS body; for example, "OTP 482913" gives "482913".
        String otp = sms[1].replaceAll("\\D", "");

        EditText otpField = login.findViewById(R.id.login_otp_number);
        // Picks a code that surely differs from the real one: if the real code is 000000, 111111
        // is used.
        otpField.setText(otp.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        assertEquals("Invalid OTP", AppStart.shownMessage());
        // Closes the error dialog before the real code is submitted.
        ShadowDialog.getLatestDialog().dismiss();

        otpField.setText(otp);
        login.findViewById(R.id.btnLoginSubmit).performClick();
        // The right code leads on to store confirmation and then to the dashboard.
        AppStart.confirmStore();
        AppStart.next(login, HomeMenuActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
