package com.garnerex.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.cms.fragment.FragmentCMSHome;
import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 57 (corporate cash collection): the retailer taps the CMS product; ProductUtil sends the
 * payments-bank screen code 27, which fetches CMS form 1 from the form service and shows its
 * fields for the retailer to fill in.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsCollectionJobTest {

    @Test
    public void theCmsProductShowsTheFormThatTheFormServiceSends() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("CMS", null, intent, false, 0, eventName -> { });
        assertEquals(27, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentCMSHome);
        RecyclerView form = shown.requireView().findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 20000;
        while (form.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, form.getAdapter().getItemCount());
        TextInputLayout first = form.getChildAt(0).findViewById(R.id.item_form_input_text_textInputLayout);
        assertEquals("CORPORATE CLIENT CODE", first.getHint().toString());
    }
}
