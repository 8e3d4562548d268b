package com.zalmevex.apblib.debitCardRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 53 (debit card issuance): the debit card issuance product opens APBActivity code 203, the
 * debit card home (order cards, issue a card, payment history); issuing a card first asks for the
 * retailer's mPIN.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitCardJobTest {

    @Test
    public void issuingADebitCardAsksForTheMpin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("DCI", null, intent, false, 0, eventName -> { });
        assertEquals(203, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof DebitMainFragment);
        assertEquals("Debit Issuence Card", shown.getTag());

        shown.requireView().findViewById(R.id.issues_cards).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog mpin = ShadowDialog.getLatestDialog();
        assertTrue(mpin.isShowing());
        assertNotNull(mpin.findViewById(R.id.pin_view));
        assertNotNull(mpin.findViewById(R.id.btn_cancel_m_pin));
    }
}
