package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayLanding;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentMerchantAuthentication;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AadhaarPayRoutes;
import standin.StandInServer;

/**
 * Job 46 (AEPS): the AEPS product opens APBActivity code 120, the Aadhaar banking landing, which
 * asks the Aadhaar Pay service whether the retailer's Aadhaar is validated. For a retailer never
 * validated it goes on to the retailer's Aadhaar authentication.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsJobTest {

    @Test
    public void aRetailerWithoutAadhaarValidationIsSentToAuthenticate() throws Exception {
        StandInServer.start();
        AadhaarPayRoutes.addRetailer("9876501234", false, false);
        APBSharedPrefrenceUtil.putString("mobileNo", "9876501234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("AEPS", null, intent, false, 0, eventName -> { });
        assertEquals(120, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                instanceof FragmentAadhaarPayLanding);

        Fragment shown = null;
        for (int i = 0; i < 200 && !(shown instanceof FragmentMerchantAuthentication); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        }
        assertTrue(String.valueOf(shown), shown instanceof FragmentMerchantAuthentication);
        assertEquals("Retailer Aadhaar Pay Login", shown.getTag());
    }
}
