package com.calvetix.sdk.ekyc;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.calvetix.sdk.ekyc.activities.FederalEkycActivity;
import com.calvetix.sdk.ekyc.fingercapture.fingerscan.StartekWrapper;
import com.solvitec.sdk.LenderHost;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.RdFingerprintReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Lender eKYC, from the README's example: a host app starts SolvitecSDK for an order; the
 * loan service names the federal lender, so the SDK opens the federal eKYC. An Aadhaar number
 * short of 12 digits is refused; the customer's Aadhaar and finger on the reader pass the eKYC
 * gateway, the loan service matches its resident with the loan's customer, and the host gets the
 * SDK's success.
 */
@RunWith(RobolectricTestRunner.class)
public class FederalEkycTest {

    @Test
    public void aFederalLoansCustomerPassesTheAadhaarEkyc() throws Exception {
        LenderHost host = Robolectric.buildActivity(LenderHost.class).setup().get();
        host.verifyCustomer("PO-4101");
        FederalEkycActivity ekyc = ApbHome.next(host, FederalEkycActivity.class);

        EditText aadhaar = ekyc.findViewById(R.id.txt_aadhaar_number);
        aadhaar.setText("45671234890");
        ekyc.findViewById(R.id.btn_aadhaar_proceed).performClick();
        assertEquals(ekyc.getString(R.string.federal_sdk_error_aadhar_num_length), ShadowToast.getTextOfLatestToast());
        aadhaar.setText("456712348902");
        ekyc.findViewById(R.id.btn_aadhaar_proceed).performClick();
        ShadowLooper.idleMainLooper();

        RdFingerprintReader.plugIn();
        ekyc.findViewById(R.id.cb_terms).performClick();
        ekyc.findViewById(R.id.linear_finger_capture).performClick();
        RdFingerprintReader.answer(ApbHome.next(ekyc, StartekWrapper.class));
        ApbHome.until(() -> host.status != 0, "the lender SDK's result");
        assertEquals("Lender eKYC was SUCCESS. " + host.getString(com.solvitec.sdk.R.string.solvitec_sdk_ekyc_already_success), host.message);
        assertEquals(77, host.status);
        assertEquals("77: " + host.message, ShadowToast.getTextOfLatestToast());
    }
}
