package com.garnerex.retailer.feature.cashdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 45 (cash deposit): a retailer with enough balance taps cash deposit; ProductUtil sends
 * APBActivity code 1, the deposit form. A money tile fills the amount field with its amount.
 */
@RunWith(RobolectricTestRunner.class)
public class CashDepositJobTest {

    @Test
    public void theDepositFormTakesTheAmountOfATile() {
        APBSharedPrefrenceUtil.putString("Retailer Balance", "250");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("CD", null, intent, false, 0, eventName -> { });
        assertEquals(1, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentDeposit);
        assertEquals("Cash Deposit", shown.getTag());

        TextInputLayout amount = shown.requireView().findViewById(R.id.input_layout_deposit_amount);
        assertEquals("", amount.getEditText().getText().toString());
        shown.requireView().findViewById(R.id.btn_deposit_money_500).performClick();
        assertEquals("500", amount.getEditText().getText().toString());
    }
}
