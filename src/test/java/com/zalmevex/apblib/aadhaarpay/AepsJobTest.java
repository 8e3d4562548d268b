package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentMerchantAuthentication;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AadhaarPayRoutes;

/**
 * Job 46 (AEPS): the retailer taps Aadhaar based banking; ProductUtil sends the payments-bank
 * screen code 120, whose landing asks the Aadhaar Pay service whether the retailer's own Aadhaar
 * is validated. A retailer never validated is sent to the retailer authentication, which shows the
 * retailer's number and asks for the retailer's Aadhaar.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsJobTest {

    @Test
    public void aRetailerWithoutAValidatedAadhaarIsAskedToAuthenticate() throws Exception {
        AadhaarPayRoutes.addRetailer("9812345670", false, false);
        APBSharedPrefrenceUtil.putString("mobileNo", "9812345670");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("AEPS", null, intent, false, 0, eventName -> { });
        assertEquals(120, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment shown = null;
        long end = System.currentTimeMillis() + 20000;
        while (!(shown instanceof FragmentMerchantAuthentication) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        }
        assertTrue(shown instanceof FragmentMerchantAuthentication);
        assertEquals("9812345670",
                ((EditText) shown.requireView().findViewById(R.id.et_mobile_no)).getText().toString());
        assertEquals(activity.getString(R.string.enter_retailer_aadhaar),
                ((TextInputLayout) shown.requireView().findViewById(R.id.text_input_layout_aadhaar_no)).getHint().toString());
    }
}
