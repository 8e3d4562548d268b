package com.zalmevex.apblib.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dbt.fragment.FragmentDBT;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 54 (DBT): the retailer taps the DBT product; ProductUtil sends the payments-bank screen
 * (APBActivity) code 114, which shows the DBT menu. Its first option, linking a customer's
 * Aadhaar for the first time, opens the customer's number and OTP step.
 */
@RunWith(RobolectricTestRunner.class)
public class DbtJobTest {

    @Test
    public void theDbtProductShowsItsMenuAndTheFirstLinkAsksForTheCustomer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("DBT", null, intent, false, 0, eventName -> { });
        assertEquals(114, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentDBT);
        View firstLink = shown.requireView().findViewById(R.id.tv_view_first_time_lnk_detail_layout);
        assertEquals(View.VISIBLE, firstLink.getVisibility());

        firstLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDBTDetails);
    }
}
