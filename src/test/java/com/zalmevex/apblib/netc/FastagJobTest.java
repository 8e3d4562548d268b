/*
 * Drives the FASTag path under Robolectric: a signed-in home, a tap on Fastag, then a NetcFragment
 * whose option list fills in later. The test waits for the list, checks it holds two options with
 * "Issue FASTag" first, clicks that one and checks the web fragment that replaces it.
 */
package com.zalmevex.apblib.netc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FASTag: from the payments-bank home the signed-in retailer taps FASTag; the screen
 * lists the FASTag options that the NETC service configures, and tapping one opens its partner
 * page (issue or recharge), where the FASTag is issued.
 */
@RunWith(RobolectricTestRunner.class)
public class FastagJobTest {

    @Test
    public void theFastagProductListsTheServersOptionsAndOpensTheChosenOne() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity activity = ApbHome.tap(home, "Fastag", APBActivity.class);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof NetcFragment);
        RecyclerView options = shown.requireView().findViewById(R.id.netc_recyc_view);
        // Waits for a laid-out child as well as an adapter, since getChildAt(0) below needs a row
        // view and not just data.
        ApbHome.until(() -> options.getAdapter() != null && options.getChildCount() > 0, "the FASTag options");
        // The count comes from the adapter, so it covers all options whether or not they are on
        // screen.
        assertEquals(2, options.getAdapter().getItemCount());
        assertEquals("Issue FASTag",
                ((TextView) options.getChildAt(0).findViewById(R.id.tv_fastag_title)).getText().toString());

        options.getChildAt(0).performClick();
        // The web fragment arrives after the click is handled, so this polls instead of checking
        // at once.
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof InsuranceWebView,
                "the issue page");
        Fragment web = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // Checks the url argument handed to the fragment, not a page the web view has loaded.
        assertTrue(web.requireArguments().getString("url").contains("/netc/issue"));
    }
}
