/*
 * Drives one money transfer end to end through the UI under Robolectric, starting from a signed-in
 * payments-bank home. It follows the fragment that frag_container shows, from the mobile number
 * form through beneficiaries, amount, summary, mPIN and OTP to the result. Each step clicks a
 * button and then waits with ApbHome.until for the next fragment or for loading to end. Form
 * errors are asserted straight after the click, with no wait. It closes by checking the retailer
 * balance stored in shared preferences.
 */
package com.zalmevex.apblib.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.sendmoney.fragment.FragmentFavourites;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyDetail;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyDetailResult;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyMpin;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneySummary;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyVerifyOTP;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BankSms;

/**
 * Money transfer: from the payments-bank home the signed-in retailer taps Send money; the
 * cash remittance screen asks for the sending customer's number: a number that no mobile number
 * has is refused on the form, and a customer registered for money transfer gets the list of the
 * customer's beneficiaries. The retailer picks one and types the amount (under Rs 10 is refused);
 * the bank splits 6000 into transfers of at most 5000 with their charges, and with the retailer's
 * mPIN and the OTP texted to the customer both go out and the result shows what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyJobTest {

    @Test
    public void aCustomerSendsMoneyToABeneficiary() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity remittance = ApbHome.tap(home, "Send money", APBActivity.class);
        assertTrue(screen(remittance) instanceof FragmentSendMoneyHome);
        ApbHome.until(() -> !ApbHome.isLoading(), "the retailer's chain");

        TextInputLayout number = remittance.findViewById(R.id.input_layout_sendmoney_home_mobile);
        number.getEditText().setText("5876501234");
        remittance.findViewById(R.id.btn_sendmoney_home_submit).performClick();
        assertEquals("invalid mobile number", String.valueOf(number.getError()));

        number.getEditText().setText("9876501234");
        remittance.findViewById(R.id.btn_sendmoney_home_submit).performClick();
        ApbHome.until(() -> screen(remittance) instanceof FragmentFavourites, "the customer's beneficiaries");
        RecyclerView beneficiaries = remittance.findViewById(R.id.rv_sendmoney_fav);
        // The customer has two beneficiaries; the wait that follows lets the customer's limit load
        // before one is picked.
        assertEquals(2, beneficiaries.getAdapter().getItemCount());
        ApbHome.until(() -> !ApbHome.isLoading(), "the customer's limit");

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the list having drawn its first row.
        beneficiaries.findViewHolderForAdapterPosition(0).itemView.performClick();
        ApbHome.until(() -> screen(remittance) instanceof FragmentSendMoneyDetail, "the amount form");
        TextInputLayout amount = remittance.findViewById(R.id.input_layout_sendmoney_detail_amount);
        amount.getEditText().setText("5");
        remittance.findViewById(R.id.btn_sendmoney_detail_send).performClick();
        assertEquals("Entered amount cannot be less than ?10", String.valueOf(amount.getError()));
        amount.getEditText().setText("6000");
        remittance.findViewById(R.id.btn_sendmoney_detail_send).performClick();
        ApbHome.until(() -> screen(remittance) instanceof FragmentSendMoneySummary, "the transfer's summary");
        // A total of 6060.0 for 6000 sent means 60 in charges across the split transfers.
        assertEquals("₹ 6060.0", text(remittance, R.id.tv_send_money_summary_totalamount_value));

        remittance.findViewById(R.id.btn_sendmoney_summary_proceed).performClick();
        ApbHome.until(() -> screen(remittance) instanceof FragmentSendMoneyMpin, "the mPIN");
        ((TextInputLayout) remittance.findViewById(R.id.input_layout_sendmoney_verify_mpin)).getEditText().setText("2041");
        remittance.findViewById(R.id.btn_sendmoney_verify_mpin_proceed).performClick();
        ApbHome.until(() -> screen(remittance) instanceof FragmentSendMoneyVerifyOTP, "the OTP");
        ((TextInputLayout) remittance.findViewById(R.id.input_layout_sendmoney_verify_otp)).getEditText()
                .setText(BankSms.lastOtp("9876501234"));
        remittance.findViewById(R.id.btn_sendmoney_otp_submit).performClick();
        // Waiting for loading to end as well as for the result fragment makes sure the result's
        // values and the new balance are in place before they are read.
        ApbHome.until(() -> screen(remittance) instanceof FragmentSendMoneyDetailResult && !ApbHome.isLoading(), "the result");
        assertEquals("₹ 6000", text(remittance, R.id.tv_send_money_resdel_amountpaid_value));
        assertEquals("₹ 6060.0", text(remittance, R.id.tv_send_money_resdel_totalamount_value));
        // The balance is read from shared preferences under the key Retailer Balance, with an
        // empty string if the key is absent.
        assertEquals("18940.00", APBSharedPrefrenceUtil.getString("Retailer Balance", ""));
    }

    /**
     * Casts the view to TextView, so an id of another view type fails with ClassCastException and
     * a missing id with NullPointerException.
     */
    private static String text(APBActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The fragment in frag_container is the current step; each wait in the test polls it again.
     */
    private static Fragment screen(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
