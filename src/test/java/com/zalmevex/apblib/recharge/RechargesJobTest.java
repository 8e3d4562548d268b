package com.zalmevex.apblib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentRechargesHome;
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 49 (recharges): the recharges product opens APBActivity code 32, the recharges screen with a
 * Mobile and a DTH tab; the Mobile tab asks for the number to recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargesJobTest {

    @Test
    public void theRechargesProductOpensTheMobileRechargeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("RS", null, intent, false, 0, eventName -> { });
        assertEquals(32, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentRechargesHome);
        assertEquals("Recharges",
                ((TextView) shown.requireView().findViewById(R.id.tv_frag_recharges_title)).getText().toString());
        TabLayout tabs = shown.requireView().findViewById(R.id.tablayout_recharges);
        assertEquals("Mobile", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("DTH", String.valueOf(tabs.getTabAt(1).getText()));

        Fragment mobile = shown.getChildFragmentManager().getFragments().get(0);
        assertTrue(mobile instanceof FragmentMobileRecharge);
        TextInputLayout number = mobile.requireView().findViewById(R.id.input_layout_recharge_beneficiary_mobile);
        assertEquals("", number.getEditText().getText().toString());
    }
}
