package com.garnerex.retailer.feature.loadmcashUPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.feature.loadmcashUPI.fragment.FragmentAddBalMode;
import com.garnerex.retailer.feature.loadmcashUPI.fragment.FragmentAddBalance;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Top up the retailer's float: from the payments-bank home the retailer opens Add balance,
 * which shows the retailer's own number and distributor. An amount under the minimum top-up is
 * marked; an amount within it, asked of the distributor and confirmed with the retailer's mPIN,
 * sends the request, and the bank answers how many requests the retailer may still send today
 * (three a day, so two after the first).
 */
@RunWith(RobolectricTestRunner.class)
public class AddBalanceJobTest {

    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void aTopUpAskedOfTheDistributorIsSent() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity topUp = ApbHome.tap(home, "Add balance", APBActivity.class);
        Fragment form = shown(topUp);
        assertTrue(form instanceof FragmentAddBalance);
        View screen = form.requireView();
        assertEquals(ApbHome.MOBILE, ((TextView) screen.findViewById(R.id.tv_retailer_number)).getText().toString());
        ApbHome.until(() -> "9811100222".equals(((TextView) screen.findViewById(R.id.tv_dist_number)).getText().toString()),
                "the distributor");

        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(topUp.getString(R.string.msg_enter_amt), ShadowToast.getTextOfLatestToast());
        EditText amount = screen.findViewById(R.id.et_amount);
        amount.setText("99");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(topUp.getString(R.string.min_top_up_amt), String.valueOf(amount.getError()));

        amount.setText("2000");
        screen.findViewById(R.id.btn_submit).performClick();
        ApbHome.until(() -> shown(topUp) instanceof FragmentAddBalMode, "the top-up modes");
        shown(topUp).requireView().findViewById(R.id.rb_req_dist).performClick();
        shown(topUp).requireView().findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> screen.findViewById(R.id.input_layout_mpin).getVisibility() == View.VISIBLE, "the mPIN");
        ((TextInputLayout) screen.findViewById(R.id.input_layout_mpin)).getEditText().setText("2041");
        screen.findViewById(R.id.btn_submit).performClick();
        ApbHome.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null,
                "the bank's answer");
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals(topUp.getString(R.string.request_sent_text), ((TextView) sent.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("You have 2 requests left", ((TextView) sent.findViewById(R.id.tv_transaction_id)).getText().toString());
    }
}
