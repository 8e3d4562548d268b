package com.garnerex.aeps.feature.microatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity;
import com.garnerex.aeps.feature.microatm.view.MAtmHomeFragment;
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment;
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BankSms;

/**
 * Job 47 (micro-ATM): on the payments-bank home the signed-in retailer taps Mini atm (ProductUtil
 * starts MAtmHomeActivity itself). A retailer who never did the micro-ATM two-factor check on this
 * device lands on it with the retailer's number filled in: the OTP texted to it, mistyped, gets the
 * service's refusal, and typed right opens the micro-ATM home; there, with location and Bluetooth
 * allowed and on, Add device lists the card reader in reach, and tapping it pairs it.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmJobTest {

    @Test
    public void theRetailerPassesTheTwoFactorCheckAndPairsTheCardReader() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        APBFragment2 home = ApbHome.signedIn();
        MAtmHomeActivity activity = ApbHome.tap(home, "Mini atm", MAtmHomeActivity.class);
        Fragment twoFactor = screen(activity);
        assertTrue(twoFactor instanceof MAtmTwoFactorAuthFragment);
        View form = twoFactor.requireView();
        assertEquals(ApbHome.MOBILE, ((EditText) form.findViewById(R.id.et_mobile_no)).getText().toString());

        form.findViewById(R.id.btn_get_otp).performClick();
        EditText otp = form.findViewById(R.id.et_enter_otp);
        ApbHome.until(() -> otp.isShown() && BankSms.lastOtp(ApbHome.MOBILE) != null, "the OTP field and its SMS");
        String sent = BankSms.lastOtp(ApbHome.MOBILE);
        otp.setText((char) ('0' + (sent.charAt(0) - '0' + 1) % 10) + sent.substring(1));
        form.findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        otp.setText(sent);
        form.findViewById(R.id.btn_proceed).performClick();
        ApbHome.until(() -> screen(activity) instanceof MAtmHomeFragment, "the micro-ATM home");

        activity.findViewById(R.id.ll_add_device).performClick();
        ApbHome.until(() -> screen(activity) instanceof MAtmDevicesListFragment, "the readers");
        RecyclerView readers = screen(activity).requireView().findViewById(R.id.recyclerView);
        ApbHome.until(() -> readers.getChildCount() > 0, "the reader in reach");
        View reader = readers.getChildAt(0);
        assertEquals("EPOS600-STANDIN", ((TextView) reader.findViewById(R.id.tv_device_name)).getText().toString());
        reader.findViewById(R.id.rl_device_detail).performClick();
        View proceed = screen(activity).requireView().findViewById(R.id.btn_proceed);
        ApbHome.until(proceed::isEnabled, "the paired reader");
    }

    private static Fragment screen(MAtmHomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
