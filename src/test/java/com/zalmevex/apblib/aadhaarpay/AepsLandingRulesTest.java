package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayLanding;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/**
 * The AEPS landing's routing on the Aadhaar Pay service's answer, for retailers of the records
 * who log in and tap AEPS: a validated Aadhaar goes straight to the AEPS web journey, one
 * validated before asks for the retailer's fingerprint, and a retailer the service doesn't know
 * stays on the landing with the service's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsLandingRulesTest {

    @Test
    public void aValidatedAadhaarGoesStraightToTheAepsJourney() {
        Fragment web = openAeps("9812204421", "Shop#2045", f -> f instanceof FragmentTransactionWebView);
        assertEquals(Util.getAadhaarSelectedOptionUrl("AEPS"), web.requireArguments().getString("url"));
        assertEquals("AEPS", APBSharedPrefrenceUtil.getString("selectedOption", ""));
    }

    /**
     * RD fingerprint for AEPS: one validated before gives the retailer's finger, checked
     * by the bank against the Aadhaar on file (the app sends none), once the declaration is ticked.
     */
    @Test
    public void anAadhaarValidatedBeforeOpensAepsWithTheRetailersFingerprint() throws Exception {
        APBFragment2 home = ApbHome.signedIn("9812204422", "Shop#2046");
        APBActivity aeps = ApbHome.tap(home, "AEPS", APBActivity.class);
        ApbHome.until(() -> shown(aeps) instanceof FragmentFingerprintGeneric && shown(aeps).getView() != null, "the fingerprint capture");
        RdFingerprintReader.plugIn();
        View capture = shown(aeps).requireView();
        capture.findViewById(R.id.imgView_finger_print).performClick();
        assertEquals(aeps.getString(R.string.apb_check_declaration), ShadowToast.getTextOfLatestToast());
        ((CheckBox) capture.findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        capture.findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        ApbHome.until(() -> shown(aeps) instanceof FragmentTransactionWebView, "the AEPS transactions");
        assertEquals(Util.getAadhaarSelectedOptionUrl("AEPS"), shown(aeps).requireArguments().getString("url"));
    }

    @Test
    public void aRetailerTheServiceDoesNotKnowStaysOnTheLandingWithItsMessage() {
        Fragment refused = openAeps("9812204423", "Shop#2047", f -> f instanceof FragmentAadhaarPayLanding
                && f.requireView().findViewById(R.id.error_view).getVisibility() == View.VISIBLE
                && ((TextView) f.requireView().findViewById(R.id.tv_error_message)).length() > 0);
        assertEquals("Retailer not found",
                ((TextView) refused.requireView().findViewById(R.id.tv_error_message)).getText().toString());
    }

    /** Retry on the landing asks the service about the retailer's Aadhaar again; it doesn't turn AEPS into merchant onboarding. */
    @Test
    public void retryOnTheAepsLandingAsksAboutTheRetailersAadhaarAgain() {
        Fragment refused = openAeps("9812204423", "Shop#2047", f -> f instanceof FragmentAadhaarPayLanding
                && f.requireView().findViewById(R.id.error_view).getVisibility() == View.VISIBLE
                && ((TextView) f.requireView().findViewById(R.id.tv_error_message)).length() > 0);
        APBActivity aeps = (APBActivity) refused.requireActivity();
        Dialog before = ShadowDialog.getLatestDialog();
        refused.requireView().findViewById(R.id.btn_retry).performClick();
        ApbHome.until(() -> !(shown(aeps) instanceof FragmentAadhaarPayLanding)
                || (ShadowDialog.getLatestDialog() != before && !ApbHome.isLoading()), "the answer to the retry");
        assertTrue(shown(aeps) instanceof FragmentAadhaarPayLanding);
        assertEquals("Retailer not found",
                ((TextView) shown(aeps).requireView().findViewById(R.id.tv_error_message)).getText().toString());
    }

    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /** The retailer logs in on the payments-bank home and taps AEPS; waits until the screen shown is the expected one. */
    private static Fragment openAeps(String mobile, String password, Predicate<Fragment> expected) {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(mobile, password), "AEPS", APBActivity.class);
        Fragment[] shown = new Fragment[1];
        ApbHome.until(() -> (shown[0] = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container)) != null
                && shown[0].getView() != null && expected.test(shown[0]), "AEPS for " + mobile);
        return shown[0];
    }
}
