package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentMerchantAuthentication;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * AEPS: from the payments-bank home the signed-in retailer taps AEPS; the Aadhaar Pay
 * service says the retailer's own Aadhaar is not validated yet, so the retailer authentication asks
 * for it: a number that fails the Aadhaar checksum is refused, the right one gets an OTP texted to
 * the retailer, the OTP verified opens the fingerprint capture of the retailer's Aadhaar, and the
 * retailer's finger on the reader validates it and opens the AEPS transactions page. Aadhaar Pay
 * (BAP) first fetches the retailer's merchant profile: a merchant's balance is shown and the same
 * retailer authentication follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsJobTest {

    @Test
    public void theRetailerAuthenticatesWithAadhaarOtpAndFingerprintForAeps() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity aeps = ApbHome.tap(home, "AEPS", APBActivity.class);
        ApbHome.until(() -> screen(aeps) instanceof FragmentMerchantAuthentication, "the retailer authentication");
        assertEquals(ApbHome.MOBILE, ((EditText) aeps.findViewById(R.id.et_mobile_no)).getText().toString());

        TextInputLayout aadhaar = aeps.findViewById(R.id.text_input_layout_aadhaar_no);
        aadhaar.getEditText().setText("999941057059");
        aeps.findViewById(R.id.btn_otp).performClick();
        assertEquals(aeps.getString(R.string.enter_valid_aadhaar), String.valueOf(aadhaar.getError()));

        aadhaar.getEditText().setText("999941057058");
        aeps.findViewById(R.id.btn_otp).performClick();
        TextInputLayout otp = aeps.findViewById(R.id.text_input_layout_otp);
        TextView button = aeps.findViewById(R.id.btn_otp);
        ApbHome.until(() -> aeps.getString(R.string.ap_proceed_btn).equals(button.getText().toString()), "the OTP");
        otp.getEditText().setText(BankSms.lastOtp(ApbHome.MOBILE));
        aeps.findViewById(R.id.btn_otp).performClick();
        ApbHome.until(() -> screen(aeps) instanceof FragmentFingerprintGeneric, "the fingerprint capture");

        RdFingerprintReader.plugIn();
        View capture = screen(aeps).requireView();
        ((CheckBox) capture.findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        capture.findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        ApbHome.until(() -> screen(aeps) instanceof FragmentTransactionWebView, "the AEPS transactions");
        WebView page = screen(aeps).requireView().findViewById(R.id.web_view);
        ApbHome.until(() -> shadowOf(page).getLastLoadedUrl() != null, "the AEPS page");
        assertEquals(Util.getAadhaarSelectedOptionUrl("AEPS"), shadowOf(page).getLastLoadedUrl());
    }

    /** BHIM Aadhaar Pay: the retailer's merchant balance comes up, and the same retailer check as AEPS follows. */
    @Test
    public void aMerchantRetailerOpensAadhaarPayWithItsMerchantBalance() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity bap = ApbHome.tap(home, "Aadhaar pay", APBActivity.class);
        ApbHome.until(() -> screen(bap) instanceof FragmentMerchantAuthentication && !ApbHome.isLoading(), "the retailer authentication");
        assertEquals("\u20B9 1500.00", ((TextView) bap.findViewById(R.id.tv_toolbar_balance)).getText().toString());
    }

    private static Fragment screen(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
