package com.zalmevex.apblib.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.sendmoney.fragment.FragmentFavourites;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48 (money transfer): from the payments-bank home the signed-in retailer taps Send money; the
 * cash remittance screen asks for the sending customer's number: a number that no mobile number
 * has is refused on the form, and a customer registered for money transfer gets the list of the
 * customer's beneficiaries from the remittance service.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyJobTest {

    @Test
    public void aRegisteredCustomersBeneficiariesAreListed() {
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
        assertEquals(2, beneficiaries.getAdapter().getItemCount());
    }

    private static Fragment screen(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
