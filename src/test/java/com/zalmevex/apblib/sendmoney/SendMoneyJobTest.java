package com.zalmevex.apblib.sendmoney;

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
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 48 (money transfer): the retailer taps the money transfer product; ProductUtil sends the
 * payments-bank screen code 23, which opens the cash remittance screen asking for the sending
 * customer's mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyJobTest {

    @Test
    public void theMoneyTransferProductAsksForTheCustomersNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("SM", null, intent, false, 0, eventName -> { });
        assertEquals(23, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentSendMoneyHome);
        assertEquals("Cash Remittance",
                ((TextView) shown.requireView().findViewById(R.id.tv_frag_sendmoney_home_title)).getText().toString());
        TextInputLayout number = shown.requireView().findViewById(R.id.input_layout_sendmoney_home_mobile);
        assertEquals("", number.getEditText().getText().toString());
    }
}
