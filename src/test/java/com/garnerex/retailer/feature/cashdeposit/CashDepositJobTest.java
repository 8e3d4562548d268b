package com.garnerex.retailer.feature.cashdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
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
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 45 (cash deposit): a retailer with enough balance taps cash deposit; ProductUtil sends
 * APBActivity code 1, the deposit form. A money tile fills the amount field with its amount.
 */
@RunWith(RobolectricTestRunner.class)
public class CashDepositJobTest {

    private static Fragment openDepositForm() {
        APBSharedPrefrenceUtil.putString("Retailer Balance", "250");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("CD", null, intent, false, 0, eventName -> { });
        assertEquals(1, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentDeposit);
        assertEquals("Cash Deposit", shown.getTag());
        return shown;
    }

    @Test
    public void theDepositFormTakesTheAmountOfATile() {
        Fragment shown = openDepositForm();
        TextInputLayout amount = shown.requireView().findViewById(R.id.input_layout_deposit_amount);
        assertEquals("", amount.getEditText().getText().toString());
        shown.requireView().findViewById(R.id.btn_deposit_money_500).performClick();
        assertEquals("500", amount.getEditText().getText().toString());
    }

    /**
     * A first deposit without the location permission: the form asks for it, and once the retailer
     * allows it the bank takes the host's fix as its login location, so the next tap gets past the
     * location check to the depositor's number.
     */
    @Test
    public void aDepositAsksForTheLocationAndThenChecksTheDepositor() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Fragment shown = openDepositForm();

        shown.requireView().findViewById(R.id.btn_card_deposit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(shown.requireActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        shown.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("28.6139,77.209", APBSharedPrefrenceUtil.getLoginLocation());

        shown.requireView().findViewById(R.id.btn_card_deposit).performClick();
        TextInputLayout depositor = shown.requireView().findViewById(R.id.input_layout_deposit_depositer_mobile);
        assertEquals("Enter Depositor Mobile Number", String.valueOf(depositor.getError()));
    }
}
