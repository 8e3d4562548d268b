package com.garnerex.aeps.feature.microatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity;
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment;
import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 47 (micro-ATM): the retailer taps Mini ATM; ProductUtil starts MAtmHomeActivity itself. A
 * retailer who never did the micro-ATM two-factor authentication on this device (no token saved)
 * lands on the two-factor screen: the retailer's number is filled in, Get OTP is enabled and the
 * toolbar balance is hidden. No card reader is present (the SDK stand-in finds none).
 */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmJobTest {

    @Test
    public void aRetailerWithoutTwoFactorIsAskedForAnOtpFirst() {
        APBSharedPrefrenceUtil.putString("mobileNo", "9812345670");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ProductUtil.Companion.openProduct("matm", home, new Intent(), false, 0, eventName -> { });
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MAtmHomeActivity.class.getName(), started.getComponent().getClassName());

        MAtmHomeActivity activity = Robolectric.buildActivity(MAtmHomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof MAtmTwoFactorAuthFragment);
        View view = shown.requireView();
        assertEquals("9812345670", ((EditText) view.findViewById(R.id.et_mobile_no)).getText().toString());
        assertTrue(view.findViewById(R.id.btn_get_otp).isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_toolbar_balance).getVisibility());
    }
}
