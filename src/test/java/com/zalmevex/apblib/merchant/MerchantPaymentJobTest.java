package com.zalmevex.apblib.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.merchant.fragment.FragmentPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 61 (merchant payment collection): the merchant tab opens the payments-bank screen with code
 * 8, the payment collection form (amount and the customer's number, filled from contacts). Asking
 * for the OTP without an amount only marks the amount field.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaymentJobTest {

    @Test
    public void theMerchantTabShowsThePaymentFormAndAnAmountIsNeeded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class)
                .putExtra("whichFragmentToLoad", 8);

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentPayment);
        assertEquals("Payments",
                ((TextView) shown.requireView().findViewById(R.id.tv_frag_payment_title)).getText().toString());

        shown.requireView().findViewById(R.id.btn_mip_otp_generate).performClick();
        TextInputLayout amount = shown.requireView().findViewById(R.id.input_layout_mip_amount);
        assertEquals("Enter Amount", String.valueOf(amount.getError()));
    }
}
