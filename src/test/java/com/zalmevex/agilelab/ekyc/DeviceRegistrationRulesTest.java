package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.DeviceRegistrationRoutes;

import unnamed.AppPreferences;
import unnamed.DeviceRegistrationFragment;
import unnamed.LocationPreferences;

/**
 * The eligibility step of a device registration (DeviceRegistrationFragment, as ProfileFragment opens it
 * for a detected scanner): a device the service refuses gets the service's reason, and an open-class
 * device, which needs no registration, gets the app's own message; neither goes on to the terms step.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void refusedAndOpenDevicesStopAtTheEligibilityStep() throws Exception {
        DeviceRegistrationRoutes.scanner("MO2024000777", "OPEN", "Morpho", "MSO1300");
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE).putString("jwt_token", "session-of-LG204417");

        assertEquals("Device XX0000000001 is not a device of the operator.", eligibilityMessage("XX0000000001", "FP-1"));
        assertEquals(app.getString(R.string.bmd_no_need_to_register_msg), eligibilityMessage("MO2024000777", "MSO1300"));
    }

    /** Opens the registration for the device and returns the message the agent is shown after its eligibility check. */
    private static String eligibilityMessage(String serial, String model) throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity host = controller.get();
        host.setTheme(host.getResources().getIdentifier("Theme.MaterialComponents.Light.NoActionBar", "style", host.getPackageName()));
        controller.setup();
        BMDDeviceDetail device = new BMDDeviceDetail(null, null, "VENDOR", model, null, serial, null, null, null);
        DeviceRegistrationFragment registration = DeviceRegistrationFragment.Companion.newInstance(
                device, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name(), "9812345670");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, registration).commit();
        DeviceRegistrationRoutes.lastEligibilityCheck = null;
        Dialog before = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 30000;
        // the answer's dialog: an alert with the message (not the loading dialog, nor an earlier one)
        while ((ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog))
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(serial, DeviceRegistrationRoutes.lastEligibilityCheck.get("serialNo").getAsString());
        String message = messageOf(ShadowDialog.getLatestDialog());
        assertNotNull(message);
        assertEquals("Step 1 of 1", ((TextView) registration.requireView().findViewById(R.id.header)).getText().toString());
        return message;
    }

    private static String messageOf(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
