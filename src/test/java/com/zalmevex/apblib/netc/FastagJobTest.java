package com.zalmevex.apblib.netc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;


/**
 * Job 50 (FASTag): the retailer taps the FASTag product; ProductUtil sends the payments-bank
 * screen code 544, whose screen lists the FASTag options that the NETC service configures.
 * Tapping one opens its partner page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FastagJobTest {

    @Test
    public void theFastagProductListsTheServersOptionsAndOpensTheChosenOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("NETC", null, intent, false, 0, eventName -> { });
        assertEquals(544, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof NetcFragment);
        RecyclerView options = shown.requireView().findViewById(R.id.netc_recyc_view);
        long end = System.currentTimeMillis() + 20000;
        while (options.getAdapter() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, options.getAdapter().getItemCount());
        assertEquals("Issue FASTag",
                ((TextView) options.getChildAt(0).findViewById(R.id.tv_fastag_title)).getText().toString());

        options.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment web = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(web instanceof InsuranceWebView);
        assertTrue(web.requireArguments().getString("url").contains("/netc/issue"));
    }
}
