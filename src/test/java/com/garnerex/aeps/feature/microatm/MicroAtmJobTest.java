package com.garnerex.aeps.feature.microatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity;
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment;
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 47 (micro-ATM): on the payments-bank home the signed-in retailer taps Mini atm; ProductUtil
 * starts MAtmHomeActivity itself. A
 * retailer who never did the micro-ATM two-factor authentication on this device (no token saved)
 * lands on the two-factor screen: the retailer's number is filled in, Get OTP is enabled and the
 * toolbar balance is hidden. A retailer who did it taps Add device and pairs the card reader in reach.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmJobTest {

    /** Taps Mini atm on the payments-bank home of the signed-in retailer (ProductUtil starts MAtmHomeActivity itself). */
    private static MAtmHomeActivity openMiniAtm(APBFragment2 home) {
        return ApbHome.tap(home, "Mini atm", MAtmHomeActivity.class);
    }

    @Test
    public void aRetailerWithoutTwoFactorIsAskedForAnOtpFirst() {
        MAtmHomeActivity activity = openMiniAtm(ApbHome.signedIn());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof MAtmTwoFactorAuthFragment);
        View view = shown.requireView();
        assertEquals(ApbHome.MOBILE, ((EditText) view.findViewById(R.id.et_mobile_no)).getText().toString());
        assertTrue(view.findViewById(R.id.btn_get_otp).isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_toolbar_balance).getVisibility());
    }

    /**
     * After the two-factor check (what its success stores, on the first visit), with location and
     * Bluetooth allowed and Bluetooth on, Add device scans and lists the reader in reach; tapping it
     * pairs it and lets the retailer proceed.
     */
    @Test
    public void addDeviceListsTheReaderInReachAndPairsIt() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBSharedPrefrenceUtil.putMatmString("matm_two_factor_token", "two-factor-of-" + ApbHome.MOBILE);
        APBSharedPrefrenceUtil.putMatmString("matm_two_factor_number", ApbHome.MOBILE);
        APBSharedPrefrenceUtil.putLong("matm_two_factor_token_duration", System.currentTimeMillis() + 300_000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MAtmHomeActivity activity = openMiniAtm(home);

        activity.findViewById(R.id.ll_add_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(list instanceof MAtmDevicesListFragment);
        RecyclerView readers = list.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, readers.getAdapter().getItemCount());
        View reader = readers.getChildAt(0);
        assertEquals("EPOS600-STANDIN", ((TextView) reader.findViewById(R.id.tv_device_name)).getText().toString());

        reader.findViewById(R.id.rl_device_detail).performClick();
        View proceed = list.requireView().findViewById(R.id.btn_proceed);
        for (int i = 0; i < 100 && !proceed.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(proceed.isEnabled());
    }
}
