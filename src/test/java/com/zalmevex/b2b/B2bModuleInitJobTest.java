package com.zalmevex.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ImageRoutes;

import unnamed.DefaultFragment;
import unnamed.LocationPreferences;
import unnamed.PbeStringCipher;

/**
 * B2B module initialisation: a partner app (konnect) starts the launcher with an eCAF
 * request of journey "b2b" (enciphered as partner apps send it). The app signs the partner's agent in
 * silently (records/login.json); the login's answer carries the session's token and the B2B portal's
 * URL. HomeActivity then sets up ModuleInit with the hand-off's agent and order and the login's
 * token and URL, and opens the B2B start screen instead of the menu. The screen lists the photos
 * that the portal says the order needs (records/b2b.json); Submit with a mandatory one missing names
 * it; once they are taken, they are uploaded under the order and the portal's CAF goes back to the
 * partner app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class B2bModuleInitJobTest {

    @After
    public void signOut() {
        ParsedExternalAppResult.setValue(null);
    }

    @Test
    public void aB2bHandOffSignsInAndSetsUpTheModule() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_PHONE_NUMBERS);
        String handOff = "{\"appId\":\"konnect\",\"appName\":\"konnect\",\"journey\":\"b2b\",\"userId\":\"LG204417\","
                + "\"token\":\"KNCT-B2B-204417\",\"posName\":\"Acme Corp Desk\",\"orderId\":\"B2B-ORD-9001\"}";
        Intent partner = new Intent().setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("appName", "konnect")
                .putExtra("ecafReq", PbeStringCipher.encrypt(handOff, "EXTERNAL_APP_KEY_PLACEHOLDER"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, partner).setup().get();
        AppStart.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || anotherDevice() != null, "the silent login");
        if (anotherDevice() != null) {
            // signed in on another device (an earlier run): the agent logs in here
            anotherDevice().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        HomeActivity home = AppStart.next(splash, HomeActivity.class);

        ModuleInit module = ModuleInit.getInstance();
        assertSame(home, module.getActivity());
        assertSame(home, module.getCallback());
        assertEquals("LG204417", module.getModuleName());
        assertEquals("B2B-ORD-9001", module.getUserName());
        // the session that the silent login gave, not the partner's token
        String session = LocationPreferences.getInstance(home, "eCaf_prefs", 0).getString("jwt_token");
        assertTrue(session != null && !session.isEmpty());
        assertEquals(session, module.getClientId());
        assertNotEquals("KNCT-B2B-204417", module.getClientId());
        assertEquals("https://b2b.example:9443/enterprise", module.getAppName());
        assertEquals("https://ecaf.example:9443/ecaf-commons", module.getVersion());
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + shown, shown instanceof DefaultFragment);

        // The order's photos, as the portal lists them; Submit names the mandatory one not taken.
        LinearLayout photos = shown.requireView().findViewById(R.id.llImages);
        AppStart.waitFor(() -> photos.getChildCount() == 3, "the order's photos");
        assertEquals("Installation site *", ((TextView) photos.getChildAt(0)).getText().toString());
        AppStart.photograph(home, photos.getChildAt(0));
        shown.requireView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please capture Router (CPE) installed", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // Both taken: uploaded one by one under the order, the portal's CAF goes back to the partner app.
        AppStart.photograph(home, photos.getChildAt(1));
        shown.requireView().findViewById(R.id.btnSubmit).performClick();
        AppStart.waitFor(home::isFinishing, "the order's CAF");
        assertTrue(ImageRoutes.images("B2B-ORD-9001").keySet().containsAll(java.util.List.of("site_photo", "cpe_photo")));
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertEquals("Success", shadowOf(home).getResultIntent().getStringExtra("cafStatus"));
        assertTrue(shadowOf(home).getResultIntent().getStringExtra("cafResponse").contains("\"cafNumber\":\"30041"));
    }

    private static AlertDialog anotherDevice() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof AlertDialog && latest.isShowing()
                && ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE) != null ? (AlertDialog) latest : null;
    }
}
