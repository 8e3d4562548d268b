package com.garnerex.aeps.feature.microatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.view.MAtmHomeFragment;
import com.garnerex.aeps.feature.microatm.view.MAtmHomeViewModel;
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment;
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment;
import com.garnerex.aeps.feature.microatm.view.registerdevice.MAtmRegisterDeviceFragment;
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTransactionFragment;
import com.garnerex.aeps.feature.microatm.view.transactioncomplete.TransactionCompleteFragment;
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zenlevex.epaypos.sdk.api.impl.FTePayPosSdkImpl;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BankSms;

/**
 * Micro-ATM: on the payments-bank home the signed-in retailer taps Mini atm (ProductUtil
 * starts MAtmHomeActivity itself). A retailer who never did the micro-ATM two-factor check on this
 * device lands on it with the retailer's number filled in: the OTP texted to it, mistyped, gets the
 * service's refusal, and typed right opens the micro-ATM home; there, the user allowing the location
 * and Bluetooth permissions and Bluetooth's turning on as the app asks, Add device lists the card
 * reader in reach, and tapping it pairs it. Proceeding
 * registers it: the terms accepted, the reader's identity and public key read, the retailer's mPIN
 * gets the bank's keys for it, which the reader takes (their check value matching), and the reader
 * is activated. A withdrawal under the bank's minimum is refused; one of 500 with the customer's
 * card and PIN on the reader and the retailer's mPIN is approved by the card's bank, and the receipt
 * shows the card account's balance after it.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmJobTest {

    @Test
    public void aCustomerWithdrawsCashWithACardOnTheRegisteredReader() {
        APBFragment2 home = ApbHome.signedIn();
        MAtmHomeActivity activity = ApbHome.tap(home, "Mini ATM", MAtmHomeActivity.class);
        Fragment twoFactor = screen(activity);
        assertTrue(twoFactor instanceof MAtmTwoFactorAuthFragment);
        View form = twoFactor.requireView();
        assertEquals(ApbHome.MOBILE, ((EditText) form.findViewById(R.id.et_mobile_no)).getText().toString());

        form.findViewById(R.id.btn_get_otp).performClick();
        EditText otp = form.findViewById(R.id.et_enter_otp);
        ApbHome.until(() -> allowed(activity) && otp.isShown() && BankSms.lastOtp(ApbHome.MOBILE) != null, "the OTP field and its SMS");
        String sent = BankSms.lastOtp(ApbHome.MOBILE);
        otp.setText((char) ('0' + (sent.charAt(0) - '0' + 1) % 10) + sent.substring(1));
        form.findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> allowed(activity) && "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        otp.setText(sent);
        form.findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmHomeFragment, "the micro-ATM home");

        activity.findViewById(R.id.ll_add_device).performClick();
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmDevicesListFragment, "the readers");
        RecyclerView readers = screen(activity).requireView().findViewById(R.id.recyclerView);
        ApbHome.until(() -> allowed(activity) && readers.getChildCount() > 0, "the reader in reach");
        View reader = readers.getChildAt(0);
        assertEquals("EPOS600-STANDIN", ((TextView) reader.findViewById(R.id.tv_device_name)).getText().toString());
        reader.findViewById(R.id.rl_device_detail).performClick();
        View proceed = screen(activity).requireView().findViewById(R.id.btn_proceed);
        ApbHome.until(() -> allowed(activity) && proceed.isEnabled(), "the paired reader");
        proceed.performClick();
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmRegisterDeviceFragment, "the registration");
        View register = screen(activity).requireView();
        ApbHome.until(() -> allowed(activity) && register.findViewById(R.id.group_paired1).getVisibility() == View.GONE, "the reader's details");
        register.findViewById(R.id.btn_register_device_before_paired).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton).performClick();
        ApbHome.until(() -> allowed(activity) && register.findViewById(R.id.group_paired1).getVisibility() == View.VISIBLE, "the reader's public key");
        register.findViewById(R.id.proceed_btn).performClick();
        android.app.Dialog mpin = ShadowDialog.getLatestDialog();
        ((EditText) mpin.findViewById(R.id.pin_view)).setText("2041");
        mpin.findViewById(R.id.btn_submit_m_pin).performClick();
        TextView activated = register.findViewById(R.id.tv_device_activation);
        ApbHome.until(() -> allowed(activity) && activated.isShown() && activated.getText().length() > 0, "the activated reader");
        assertEquals(activity.getString(R.string.device_activated_successfully), activated.getText().toString());

        register.findViewById(R.id.btn_done).performClick();
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmHomeFragment, "the micro-ATM home again");
        // the home reloads the retailer's reader from the bank (its stored reader cleared meanwhile)
        MAtmHomeViewModel reload = new ViewModelProvider(screen(activity)).get(MAtmHomeViewModel.class);
        ApbHome.until(() -> allowed(activity) && reload.getGetTerminalDetails$retailer_app().getValue() instanceof MAtmResult.Success, "the home's reader");
        activity.findViewById(R.id.ll_cw).performClick();
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmCashWithdrawalFragment || screen(activity) instanceof MAtmDevicesListFragment, "the withdrawal");
        if (screen(activity) instanceof MAtmDevicesListFragment) {
            // the reader's activation not stored yet: the reader list, where it is paired, goes on
            View next = screen(activity).requireView().findViewById(R.id.btn_proceed);
            ApbHome.until(() -> allowed(activity) && next.isEnabled(), "the paired reader");
            next.performClick();
        }
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmCashWithdrawalFragment, "the withdrawal form");
        EditText amount = activity.findViewById(R.id.et_amount);
        amount.setText("50");
        ((EditText) activity.findViewById(R.id.et_mobile_number)).setText("9876501234");
        activity.findViewById(R.id.btn_initiate).performClick();
        assertEquals("The amount must be at least Rs 100",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.amount_text_input_layout)).getError()));
        amount.setText("500");
        activity.findViewById(R.id.btn_initiate).performClick();
        ApbHome.until(() -> screen(activity) instanceof MAtmTransactionFragment, "the reader's prompt");
        FTePayPosSdkImpl.insertCard("6070123412341234D29126200000000000000", "ASHA DEVI");
        FTePayPosSdkImpl.enterPin("1234");
        ApbHome.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pin_view) != null
                && ShadowDialog.getLatestDialog().isShowing(), "the retailer's mPIN");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_view)).setText("2041");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_m_pin).performClick();
        ApbHome.until(() -> screen(activity) instanceof TransactionCompleteFragment, "the receipt");
        assertEquals(activity.getString(R.string.matm_txn_result_success),
                ((TextView) activity.findViewById(R.id.tv_transaction_status)).getText().toString());
        assertEquals(activity.getString(R.string.rupee_symbol) + "7500.00",
                ((TextView) activity.findViewById(R.id.available_balance_value)).getText().toString());
    }

    @Test
    public void theOtpIsReadFromAnSmsThatAlsoNamesTheRetailersNumber() {
        MAtmHomeActivity activity = ApbHome.tap(ApbHome.signedIn(), "Mini ATM", MAtmHomeActivity.class);
        int before = BankSms.OUTBOX.size();
        screen(activity).requireView().findViewById(R.id.btn_get_otp).performClick();
        ApbHome.until(() -> allowed(activity) && BankSms.OUTBOX.size() > before, "the OTP's SMS");
        // the phone's SMS consent: the retriever finds the message, the user lets the app read it
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        ApbHome.until(() -> allowed(activity) && shadowOf(activity).peekNextStartedActivityForResult() != null, "the consent screen");
        // the old journey's login, still open, asks for the message too; this screen asked last
        ShadowActivity.IntentForResult asked = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (consent.getAction().equals(next.intent.getAction())) asked = next;
        }
        String sms = "For " + ApbHome.MOBILE + ": " + BankSms.OUTBOX.get(BankSms.OUTBOX.size() - 1)[1];
        shadowOf(activity).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
        ApbHome.until(() -> allowed(activity) && screen(activity) instanceof MAtmHomeFragment, "the micro-ATM home");
        BankSms.OUTBOX.clear(); // the phone's messages go with this test: the next one reads its own OTP
    }

    /** The user allows what the micro-ATM asks of the phone: its permissions, and Bluetooth on (the system's request). */
    private static boolean allowed(MAtmHomeActivity activity) {
        ApbHome.allowed(activity);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing() && shown.findViewById(R.id.turnOnButton) != null) {
            shown.findViewById(R.id.turnOnButton).performClick();
        }
        Intent asked = shadowOf(activity).peekNextStartedActivity();
        if (asked != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(asked.getAction())) {
            shadowOf(activity).getNextStartedActivity();
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent());
        }
        return true;
    }

    private static Fragment screen(MAtmHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
