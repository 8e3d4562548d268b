package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayLanding;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

import standin.AadhaarPayRoutes;

/**
 * The AEPS landing's routing on the Aadhaar Pay service's answer: a validated Aadhaar goes
 * straight to the AEPS web journey, one validated before asks for the retailer's fingerprint, and
 * a refusal stays on the landing with the service's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsLandingRulesTest {

    @Test
    public void theLandingRoutesOnTheRetailersAadhaarState() throws Exception {
        AadhaarPayRoutes.addRetailer("9812345671", true, true);
        AadhaarPayRoutes.addRetailer("9812345672", false, true);

        Fragment web = openAeps("9812345671", f -> f instanceof FragmentTransactionWebView);
        assertEquals(Util.getAadhaarSelectedOptionUrl("AEPS"), web.requireArguments().getString("url"));
        assertEquals("AEPS", APBSharedPrefrenceUtil.getString("selectedOption", ""));

        assertTrue(openAeps("9812345672", f -> f instanceof FragmentFingerprintGeneric)
                instanceof FragmentFingerprintGeneric);

        Fragment refused = openAeps("9800000000", f -> f instanceof FragmentAadhaarPayLanding
                && f.requireView().findViewById(R.id.error_view).getVisibility() == View.VISIBLE
                && ((TextView) f.requireView().findViewById(R.id.tv_error_message)).length() > 0);
        assertEquals("Retailer not found",
                ((TextView) refused.requireView().findViewById(R.id.tv_error_message)).getText().toString());
    }

    /** Opens AEPS (code 120) for the retailer and waits until the screen shown is the expected one. */
    private static Fragment openAeps(String mobileNo, Predicate<Fragment> expected) throws InterruptedException {
        APBSharedPrefrenceUtil.putString("mobileNo", mobileNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class)
                .putExtra("whichFragmentToLoad", 120);
        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment shown = null;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            if (shown != null && shown.getView() != null && expected.test(shown)) {
                return shown;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("AEPS for " + mobileNo + " shows " + shown);
    }
}
