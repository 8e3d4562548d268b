package com.zalmevex.apblib.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.fragment.FragmentCustomerAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 56 (customer account servicing): the retailer taps the customer account product; ProductUtil
 * sends APBActivity code 17, the customer account management screen, whose one tab is the
 * customer's mPIN reset.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountJobTest {

    @Test
    public void theCustomerAccountProductOpensTheMpinResetTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("CAM", null, intent, false, 0, eventName -> { });
        assertEquals(17, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentCustomerAccount);
        assertEquals("Customer Account Management",
                ((TextView) shown.requireView().findViewById(R.id.tv_frag_my_info_title)).getText().toString());

        TabLayout tabs = shown.requireView().findViewById(R.id.tablayout_my_info);
        assertEquals(1, tabs.getTabCount());
        assertEquals("mPIN Reset", String.valueOf(tabs.getTabAt(0).getText()));
        ViewPager pager = shown.requireView().findViewById(R.id.view_pager_my_info);
        assertTrue(shown.getChildFragmentManager().getFragments().get(0) instanceof FragmentCustomerMPINResetTab);
        assertEquals(0, pager.getCurrentItem());
    }
}
