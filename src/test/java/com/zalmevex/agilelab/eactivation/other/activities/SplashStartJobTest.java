package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.beans.PINBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.PbeStringCipher;

/**
 * The start: the launcher SplashActivity shows its version and, with no camera permission
 * yet, asks for the permissions first; once they are granted and nobody is logged in, it opens
 * LoginActivity (with the launch extras) and closes. A partner app's hand-off (its user, its token
 * and an order, enciphered as the partner app sends them) signs its agent in silently, confirms the
 * store, fetches the order and hands the order's CAF back to the partner app.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartJobTest {

    /** Runs the main looper (and the answers it waits for) until the latest dialog is a new, showing one. */
    private static AlertDialog nextDialog(Dialog last) throws InterruptedException {
        // Polls for up to 15 seconds; each round sleeps 50 ms of real time so background answers
        // can arrive, then advances the main looper's clock by 100 ms to run what they posted.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog latest = ShadowDialog.getLatestDialog();
            // The identity check against last lets a caller skip a dialog that is already on
            // screen; passing null accepts any showing AlertDialog, while dismissed or non-alert
            // dialogs are passed over.
            if (latest != last && latest instanceof AlertDialog && latest.isShowing()) {
                return (AlertDialog) latest;
            }
        }
        // Reaching the deadline fails the test rather than returning null to the caller.
        throw new AssertionError("no dialog came");
    }

    /** A partner app hands over its order: the agent signed in silently, the store confirmed. */
    private static SplashActivity partnerOrder(String orderId) throws Exception {
        // All six permissions are granted before the activity is built, so the permission prompt
        // seen in the launcher test does not appear and the first dialog is the store
        // confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_PHONE_NUMBERS);
        // Only the order id differs between callers, and it decides what follows: SF-90017 opens
        // the order's form, while SF-90018 already has a CAF.
        String handOff = "{\"appId\":\"safo\",\"appName\":\"safo\",\"userId\":\"LG204417\","
                + "\"token\":\"SAFO-7Q2M-204417\",\"orderId\":\"" + orderId + "\"}";
        // The hand-off travels enciphered in the ecafReq extra, produced by
        // PbeStringCipher.encrypt; appName is also sent in plain text.
        Intent partner = new Intent().setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("appName", "safo")
                .putExtra("ecafReq", PbeStringCipher.encrypt(handOff, "EXTERNAL_APP_KEY_PLACEHOLDER"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, partner).setup().get();
        // Passing null here means any showing alert counts, because nothing before it needs to be
        // skipped.
        AlertDialog store = nextDialog(null);
        assertTrue(((TextView) store.findViewById(android.R.id.message)).getText().toString().contains("You will be logged onto"));
        // Returns right after the click, so each caller waits for its own next screen or dialog.
        store.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return splash;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPartnerOrderOpensTheClassicFormWithItsDetailsAndGoesToItsCaf() throws Exception {
        // the order's form: its number, plan and address (its pin code one the server serves)
        SplashActivity splash = partnerOrder("SF-90017");
        // Peeking leaves the started intent queued, so getNextStartedActivity on the next line can
        // still take it.
        AppStart.waitFor(() -> ClassicForm.later() && shadowOf(splash).peekNextStartedActivity() != null, "the order's form");
        // Robolectric does not launch activities on its own, so HomeActivity is built from the
        // intent that the splash started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppStart.waitFor(() -> ClassicForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment, "the postpaid form");
        Fragment first = ClassicForm.personalDetails(home.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("110024", ((TextView) first.requireView().findViewById(R.id.cor_et_pincode)).getText().toString());
        android.widget.Spinner city = first.requireView().findViewById(R.id.cor_spinner_city);
        // The city spinner is filled only after the pin code lookup answers, so the test waits
        // until its selection is a PINBean.
        AppStart.waitFor(() -> ClassicForm.later() && city.getSelectedItem() instanceof PINBean, "the pin code's city");
        assertEquals("New Delhi", ((PINBean) city.getSelectedItem()).getCityName());
        assertEquals("9876500017", ((TextView) first.requireView().findViewById(R.id.et_number)).getText().toString());
        // the customer's photo, passport and details, the SIM, her PAN, the declarations: the CAF goes in
        ClassicForm.customerPhoto(home, first);
        ClassicForm.passport(home, first);
        ClassicForm.customer(first, "Kiran", "Das");
        ClassicForm.otherDetails(first);
        ClassicForm.sim(first);
        ClassicForm.additionalDetails(home, first, "AHVPD4821K");
        ClassicForm.verify(home.findViewById(R.id.CustomerDeclarationCustomView), ClassicForm.customerOtp(home.findViewById(R.id.CustomerDeclarationCustomView), "9876501234"));
        ClassicForm.retailerPhoto(home);
        ClassicForm.retailerDeclaration(home);
        String cafNumber = TransactionBean.getInstance().getCafNumber();
        assertEquals("Transaction Number/CAF Number: " + cafNumber, ClassicForm.submit(home));
        JsonObject submitted = standin.ClassicCafRoutes.CAFS.get(cafNumber);
        assertEquals("9876500017", submitted.getAsJsonObject("transactionBean").get("msisdn").getAsString());
    }

    @Test
    public void aPartnerAppGetsTheCafOfItsOrderBack() throws Exception {
        SplashActivity splash = partnerOrder("SF-90018");
        // The store dialog is still the latest one, so passing it as last makes only a new dialog
        // count.
        AlertDialog made = nextDialog(ShadowDialog.getLatestDialog());
        assertEquals("CAF already created for order SF-90018. CAF number:3002204418",
                ((TextView) made.findViewById(android.R.id.message)).getText().toString());
        made.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs the posted work that sets the result and finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        Intent result = shadowOf(splash).getResultIntent();
        assertEquals("Success", result.getStringExtra("cafStatus"));
        // cafResponse holds JSON as a string, so it is parsed to reach result.cafNumber.
        assertEquals("3002204418", new JSONObject(result.getStringExtra("cafResponse")).getJSONObject("result").getString("cafNumber"));
    }

    @Test
    public void theLauncherAsksForPermissionsThenOpensLogin() {
        // The from extra is expected to be passed on to LoginActivity, which the test checks
        // later.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("from", "launcher");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling runs the work posted during setup, which fills in the version text and shows the
        // permission dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Version Name:10.2.83", ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());

        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertEquals("Please provide permission for smooth functionality of app.",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());

        ((androidx.appcompat.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The requested permissions are read back from the shadow instead of being hard-coded;
        // only CAMERA is required to be among them.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.CAMERA));

        // Granting them in the shadow application keeps later permission checks consistent with
        // the all-granted results passed to the callback below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The callback is called directly, with every result set to granted, because Robolectric
        // does not answer a permission request itself.
        splash.onRequestPermissionsResult(20, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("launcher", next.getStringExtra("from"));
        // The splash closes itself after starting LoginActivity.
        assertTrue(splash.isFinishing());
    }
}
