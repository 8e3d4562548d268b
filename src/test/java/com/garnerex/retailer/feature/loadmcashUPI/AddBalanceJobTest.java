package com.garnerex.retailer.feature.loadmcashUPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.garnerex.retailer.feature.loadmcashUPI.fragment.FragmentAddBalance;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 58 (top up the retailer's float): the add balance product opens APBActivity code 48, the
 * top-up form with the retailer's own number. Submit needs an amount, and an amount under the
 * minimum top-up is marked on the field.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBalanceJobTest {

    @Test
    public void theTopUpFormShowsTheRetailerAndChecksTheAmount() {
        APBSharedPrefrenceUtil.putString("mobileNo", "9876543210");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("AB", null, intent, false, 0, eventName -> { });
        assertEquals(48, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentAddBalance);
        assertEquals("9876543210",
                ((TextView) shown.requireView().findViewById(R.id.tv_retailer_number)).getText().toString());

        shown.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.msg_enter_amt), ShadowToast.getTextOfLatestToast());

        EditText amount = shown.requireView().findViewById(R.id.et_amount);
        amount.setText("99");
        shown.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.min_top_up_amt), String.valueOf(amount.getError()));
    }
}
