package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.cart.HomeMenuActivity;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.ekyc.view.ValdaTorActivity;
import com.zalmevex.agilelab.profile.ProfileActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.DeviceRegistrationRoutes;

import unnamed.DeviceRegistrationFragment;
import unnamed.DeviceRegistrationSheet;
import unnamed.ProfileFragment;
import unnamed.ViewIds10;

/**
 * Register the agent's biometric device: signed in from the launcher, the dashboard's profile button the agent's
 * profile opens with its BMD entry, which asks the registration service for the agent's device (none
 * yet). With a ValdaTor scanner plugged in (USB attach, as Robolectric's USB shadow stands in for the
 * device), the entry's sheet has the vendor's screen read the device and offers to register it; the
 * registration checks the device's eligibility with the service, goes on to the terms step with the
 * service's terms, and Register hands the service's lock password to the scanner's password set;
 * once the scanner has set it, the device is registered to the agent and its details are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BmdRegistrationJobTest {

    private static final String SERIAL = "VT2024000123";

    private static UsbDevice plugged;

    @After
    public void signOutAndUnplug() {
        unplug();
    }

    /** Signs out and unplugs the scanner that sheetFor plugged in. */
    static void unplug() {
        if (plugged != null) {
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, plugged));
            plugged = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileRegistersAPluggedInScanner() throws Exception {
        // The operator's scanners and terms are the starting records (records/bmd.json).
        DeviceRegistrationSheet sheet = sheetFor(SERIAL);
        ProfileActivity profile = (ProfileActivity) sheet.requireActivity();
        View start = sheet.requireView().findViewById(R.id.btnStartRegistration);

        // Registering checks the device with the service and moves on to the terms step.
        start.performClick();
        DeviceRegistrationFragment registration = waitFor(() -> {
            Fragment fragment = profile.getSupportFragmentManager().findFragmentById(R.id.containerFl);
            return fragment instanceof DeviceRegistrationFragment && fragment.getView() != null
                    && "Step 2 of 2".equals(text(fragment.requireView(), R.id.header))
                    ? (DeviceRegistrationFragment) fragment : null;
        });
        assertEquals(SERIAL, DeviceRegistrationRoutes.lastEligibilityCheck.get("serialNo").getAsString());
        assertEquals("VT-FP10", DeviceRegistrationRoutes.lastEligibilityCheck.get("model").getAsString());
        assertEquals("registration_journey", DeviceRegistrationRoutes.lastEligibilityCheck.get("journey").getAsString());
        assertEquals("Accept Terms & Conditions", text(registration.requireView(), R.id.description));
        View terms = waitFor(() -> registration.requireView().findViewById(R.id.cbTnc));
        assertEquals(DeviceRegistrationRoutes.airtelTerms, ((TextView) terms).getText().toString());

        // Register has the scanner set the lock password that the service gave the device.
        registration.requireView().findViewById(R.id.btnRegister).performClick();
        Intent passwordSet = waitFor(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(ValdaTorActivity.class.getName(), passwordSet.getComponent().getClassName());
        assertTrue(passwordSet.getBooleanExtra("password_set_operation", false));
        assertEquals(DeviceRegistrationRoutes.passwordOf(SERIAL), passwordSet.getStringExtra("password"));

        // The scanner sets it and answers: the service registers the device, whose details are shown.
        Robolectric.buildActivity(ValdaTorActivity.class, passwordSet).setup();
        Fragment details = waitFor(() -> {
            Fragment shown = profile.getSupportFragmentManager().findFragmentByTag("DeviceDetailsFragment");
            return shown != null && shown.getView() != null ? shown : null;
        });
        assertEquals(SERIAL, DeviceRegistrationRoutes.lastRegistration.get("serialNo").getAsString());
        assertEquals("0", DeviceRegistrationRoutes.lastRegistration.get("regStatus").getAsString());
        assertEquals("Serial number: " + SERIAL, text(details.requireView(), R.id.device_serial_number));
        assertEquals("Status: OK", text(details.requireView(), R.id.device_status));
    }

    /**
     * Signed in from the launcher, the dashboard's profile with its BMD entry; a ValdaTor scanner of
     * that serial number plugged in and the entry tapped: the sheet, once the vendor's screen has
     * read the device and Start shows.
     */
    static DeviceRegistrationSheet sheetFor(String serial) throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // The dashboard's profile button fetches the profile and opens it in view mode.
        HomeMenuActivity menu = AppStart.signIn();
        menu.findViewById(ViewIds10.btnProfile).performClick();
        ProfileActivity profile = AppStart.next(menu, ProfileActivity.class);

        // The profile shows the agent and the BMD entry, once the service said the agent has no device.
        ProfileFragment shown = waitFor(() -> {
            Fragment fragment = profile.getSupportFragmentManager().findFragmentById(R.id.containerFl);
            return fragment instanceof ProfileFragment && fragment.getView() != null
                    && fragment.requireView().findViewById(R.id.progressBar).getVisibility() == View.GONE
                    ? (ProfileFragment) fragment : null;
        });
        View screen = shown.requireView();
        assertEquals("LG204417", ((TextView) screen.findViewById(R.id.olmIdET)).getText().toString());
        TextView entry = screen.findViewById(R.id.check_Info);
        assertEquals("Register biometric device", entry.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_container).getVisibility());

        // The agent plugs in the scanner and taps the entry: the sheet has the vendor's screen read the device.
        UsbDevice scanner = valdator("VT-FP10", serial);
        plugged = scanner;
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(scanner, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, scanner));
        shadowOf(Looper.getMainLooper()).idle();
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceRegistrationSheet sheet = (DeviceRegistrationSheet) profile.getSupportFragmentManager()
                .findFragmentByTag("DeviceRegistrationBottomSheet");
        assertNotNull(sheet);
        Intent deviceCheck = waitFor(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(ValdaTorActivity.class.getName(), deviceCheck.getComponent().getClassName());
        assertTrue(deviceCheck.getBooleanExtra("intent_info", false));
        Robolectric.buildActivity(ValdaTorActivity.class, deviceCheck).setup();
        waitFor(() -> {
            View button = sheet.requireView().findViewById(R.id.btnStartRegistration);
            return button.getVisibility() == View.VISIBLE ? button : null;
        });
        View sheetView = sheet.requireView();
        assertEquals("Brand: VALDATOR", text(sheetView, R.id.deviceBrand));
        assertEquals("Model: VT-FP10", text(sheetView, R.id.deviceModel));
        assertEquals("Serial number: " + serial, text(sheetView, R.id.deviceSerialNumber));
        assertEquals("Status: Not Registered", text(sheetView, R.id.deviceStatus));
        return sheet;
    }

    private static String messageOf(android.app.Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** A ValdaTor scanner (vendor 1162, product 2200) as the USB service reports it, with its serial number. */
    private static UsbDevice valdator(String productName, String serial) throws Exception {
        Class<?> builder = Class.forName("android.hardware.usb.UsbDevice$Builder");
        Object device = builder.getConstructor(String.class, int.class, int.class, int.class, int.class, int.class,
                String.class, String.class, String.class, UsbConfiguration[].class, String.class,
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class)
                .newInstance("/dev/bus/usb/001/002", 1162, 2200, 0, 0, 0, "ValdaTor", productName, "1.0",
                        new UsbConfiguration[0], serial, false, false, false, false, false);
        Class<?> reader = Class.forName("android.hardware.usb.IUsbSerialReader");
        Object serialReader = Proxy.newProxyInstance(reader.getClassLoader(), new Class<?>[] {reader},
                (proxy, method, args) -> "getSerial".equals(method.getName()) ? serial : null);
        return (UsbDevice) builder.getMethod("build", reader).invoke(device, serialReader);
    }

    /** What the supplier gives once it gives something, letting the main looper and the network run (up to 30 s). */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        T found = value.get();
        while (found == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            found = value.get();
        }
        assertNotNull("nothing came within 30 s; last dialog: " + messageOf(ShadowDialog.getLatestDialog())
                + "; last toast: " + ShadowToast.getTextOfLatestToast(), found);
        return found;
    }
}
