package com.garnerex.retailer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BankSms;

/**
 * Payments-bank login: on the payments-bank home (tile 17) the retailer taps Login; the
 * app checks its version and opens the bank's login. A short number is marked before anything is
 * sent and a wrong password gets the bank's refusal; the right one signs the retailer in and the
 * home lists the products of the retailer's roles (Logout is hidden for this retailer), and a tap
 * on the balance fetches the retailer's float.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerLoginJobTest {

    @Test
    public void theRetailerLogsInFromThePaymentsBankHome() throws Exception {
        APBFragment2 home = ApbHome.open();
        APBLLoginActivity login = ApbHome.openLogin(home);

        TextInputLayout mobile = login.findViewById(R.id.input_layout_login_credential_mobile);
        mobile.getEditText().setText("98122");
        login.findViewById(R.id.btn_login_credentials).performClick();
        assertEquals(login.getString(R.string.error_length_mobile_number), String.valueOf(mobile.getError()));

        ApbHome.logIn(login, "9812204419", "Shop#2042");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ApbHome.logIn(login, "9812204419", "Shop#2043");
        ApbHome.back(home, login);
        ApbHome.until(() -> !ApbHome.isLoading() && ApbHome.tile(home, "My profile") != null, "the retailer's products");
        assertNotNull(ApbHome.tile(home, "Cash deposit"));
        assertNull(ApbHome.tile(home, login.getString(R.string.logout)));

        TextView balance = home.requireView().findViewById(R.id.tv_retailer_balance);
        balance.performClick();
        ApbHome.until(() -> !ApbHome.isLoading(), "the retailer's profile");
        assertEquals(login.getString(R.string.rupee_symbol) + " 18000.00", balance.getText().toString());
        assertTrue(home.requireView().findViewById(R.id.ll_retailer_balance).isShown());
    }

    /**
     * A retailer of the bank who has no password yet signs up from the login ("first time"): the
     * bank texts an OTP to the number, a mistyped confirmation is marked, and the OTP with the
     * password typed twice sets it; the retailer then logs in with it.
     */
    @Test
    public void aNewRetailerSignsUpWithTheOtpAndLogsIn() throws Exception {
        APBFragment2 home = ApbHome.open();
        APBLLoginActivity login = ApbHome.openLogin(home);
        login.findViewById(R.id.btn_login_first_time).performClick();
        ApbHome.until(() -> login.findViewById(R.id.input_layout_login_lapu) != null, "the sign-up form");

        TextInputLayout number = login.findViewById(R.id.input_layout_login_lapu);
        number.getEditText().setText("9812204418");
        login.findViewById(R.id.btn_login_credential_generate_otp).performClick();
        TextView generate = login.findViewById(R.id.btn_login_credential_generate_otp);
        ApbHome.until(() -> generate.getText().toString().equals(login.getString(R.string.btn_re_generate_otp)), "the bank's OTP");
        TextInputLayout password = login.findViewById(R.id.input_layout_login_create_password);
        ((TextInputLayout) login.findViewById(R.id.input_layout_login_otp)).getEditText().setText(BankSms.lastOtp("9812204418"));
        password.getEditText().setText("Meena#2041");
        ((TextInputLayout) login.findViewById(R.id.input_layout_login_confirm_password)).getEditText().setText("Meena#2042");
        login.findViewById(R.id.btn_login_create).performClick();
        assertEquals(login.getString(R.string.error_password_mismatch_create), String.valueOf(password.getError()));

        password.getEditText().setText("Meena#2041");
        ((TextInputLayout) login.findViewById(R.id.input_layout_login_confirm_password)).getEditText().setText("Meena#2041");
        login.findViewById(R.id.btn_login_create).performClick();
        ApbHome.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), "the bank's answer");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApbHome.until(() -> login.findViewById(R.id.btn_login_credentials) != null && !ApbHome.isLoading(), "the login form");

        ApbHome.logIn(login, "9812204418", "Meena#2041");
        assertTrue(login.isFinishing());
    }

    /** A confirmation that differs from the password only in letter case is marked before anything is sent. */
    @Test
    public void aConfirmationDifferingOnlyInCaseIsMarked() throws Exception {
        APBLLoginActivity login = ApbHome.openLogin(ApbHome.open());
        login.findViewById(R.id.btn_login_first_time).performClick();
        ApbHome.until(() -> login.findViewById(R.id.input_layout_login_create_password) != null, "the sign-up form");
        TextInputLayout password = login.findViewById(R.id.input_layout_login_create_password);
        ((TextInputLayout) login.findViewById(R.id.input_layout_login_otp)).getEditText().setText("123456");
        password.getEditText().setText("Meena#2041");
        ((TextInputLayout) login.findViewById(R.id.input_layout_login_confirm_password)).getEditText().setText("mEENA#2041");
        login.findViewById(R.id.btn_login_create).performClick();
        assertEquals(login.getString(R.string.error_password_mismatch_create), String.valueOf(password.getError()));
    }

    /** The home's header button asks whether to resume the session or delete it. */
    @Test
    public void theHomeButtonAsksToResetTheSession() {
        APBFragment2 home = ApbHome.open();
        home.requireParentFragment().requireView().findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home).performClick();
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked != null && asked.isShowing());
        assertEquals(home.getString(com.zalmevex.agilelab.eactivation.R.string.reset_session_conf_msg),
                String.valueOf(((TextView) asked.findViewById(android.R.id.message)).getText()));
    }
}
