package com.zalmevex.apblib.debitmandate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitmandate.fragment.FragmentCustomerDebitMandate;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 55 (customer debit mandate): the debit mandate product opens APBActivity code 35, which
 * offers a new mandate or viewing mandates; a new mandate opens the mandate form of the
 * "v3/debit_mandate" form service (form 1).
 */
@RunWith(RobolectricTestRunner.class)
public class DebitMandateJobTest {

    @Test
    public void aNewMandateOpensTheMandateForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("CDD", null, intent, false, 0, eventName -> { });
        assertEquals(35, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentCustomerDebitMandate);

        shown.requireView().findViewById(R.id.newMandate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(form instanceof FragmentDebitMandateHome);
        assertEquals("Direct Debit", form.getTag());
        assertEquals("v3/debit_mandate", form.requireArguments().getString("form_builder_context_path"));
        // The form is asked of the form service in the background, under a loading dialog that its
        // answer closes; waiting for it leaves no answer in flight for a later test.
        Dialog loading = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 30000;
        while (loading != null && loading.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(loading != null && loading.isShowing());
    }
}
