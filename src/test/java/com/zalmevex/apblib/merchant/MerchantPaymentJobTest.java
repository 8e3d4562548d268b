package com.zalmevex.apblib.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.merchant.fragment.FragmentDashBoard;
import com.zalmevex.apblib.merchant.fragment.FragmentPayment;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankSms;

/**
 * Merchant payment collection. Nothing in the app opens the merchant tab (APBFragment, the
 * only starter of the payments-bank screen code 8, is created by nothing; see README), so after the
 * bank's login this starts code 8 as that tab would: the payment collection form. Asking for the
 * OTP without an amount marks the amount; with an amount and a bank customer's number the customer
 * gets an OTP, and the OTP collects the payment, which the merchant's dashboard (the form's
 * dashboard card) then lists among today's payments.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaymentJobTest {

    @Test
    public void aPaymentConfirmedByTheCustomersOtpIsCollected() throws Exception {
        ApbHome.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class).putExtra("whichFragmentToLoad", 8);
        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        ApbHome.allowed(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentPayment);
        View form = shown.requireView();

        form.findViewById(R.id.btn_mip_otp_generate).performClick();
        TextInputLayout amount = form.findViewById(R.id.input_layout_mip_amount);
        assertEquals("Enter Amount", String.valueOf(amount.getError()));

        amount.getEditText().setText("250");
        ((EditText) form.findViewById(R.id.et_mip_number)).setText("9876501234");
        form.findViewById(R.id.btn_mip_otp_generate).performClick();
        ApbHome.until(() -> !form.findViewById(R.id.et_mip_amount).isEnabled(), "the customer's OTP");
        ((TextInputLayout) form.findViewById(R.id.input_layout_mip_otp)).getEditText().setText(BankSms.lastOtp("9876501234"));
        form.findViewById(R.id.btn_mip_complete_tx).performClick();

        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult,
                "the payment");
        View result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        assertEquals("Rs 250.00 received from 9876501234", ((TextView) result.findViewById(R.id.tv_result_line1)).getText().toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.card_dashboard_item).performClick();
        ApbHome.until(() -> ApbHome.allowed(activity) && activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDashBoard
                && !ApbHome.isLoading(), "the merchant's dashboard");
        ListView received = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.lv_mer_dashboard);
        ApbHome.until(() -> received.getAdapter() != null && received.getAdapter().getCount() == 2, "today's payments");
        View payment = received.getAdapter().getView(1, null, received);
        assertEquals("₹ 250.00", ((TextView) payment.findViewById(R.id.tv_item_dashboard_amount)).getText().toString());
        assertEquals("Mobile # : 9876501234", ((TextView) payment.findViewById(R.id.tv_item_dashboard_mobile_no)).getText().toString());
    }
}
