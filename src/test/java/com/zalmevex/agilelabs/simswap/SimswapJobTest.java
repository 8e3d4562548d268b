package com.zalmevex.agilelabs.simswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData;
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapTypeSelectionBinding;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;

import com.android.postpaid_jk.other.db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;

/**
 * Job 18 (replace a lost or damaged SIM): the catalog (CatalogFragment.launchSimSwap) starts
 * SimswapActivity by its class name. The journey needs the POS's own KYC (its interaction id),
 * loads its configuration (identity proofs, then states and swap reasons) from the SIM swap
 * service and opens on the swap type choice (LOST / DAMAGED), which waits for the customer's
 * number to be verified.
 */
@RunWith(RobolectricTestRunner.class)
public class SimswapJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theJourneyLoadsItsConfigurationAndAsksForTheSwapType() throws Exception {
        // What the login stores in the eCAF settings for the signed-in agent and its verified POS.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "OLM-4711");
        settings.putString("jwt_token", "agent-jwt");
        settings.putString("store_id", "store-7");
        settings.putString(" pos_interaction_id", "POS-KYC-0001");
        // The agent's roles, as the login saves the LOB response.
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":16,\"displayName\":\"SIM SWAP\",\"roleName\":\"SIM_SWAP\"}]}", "dynamicRoles");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // CatalogFragment.launchSimSwap: by class name, when something resolves it.
        FragmentActivity catalog = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = new Intent();
        intent.setClassName(app, "com.zalmevex.agilelabs.simswap.SimswapActivity");
        assertNotNull(intent.resolveActivity(catalog.getPackageManager()));
        catalog.startActivity(intent);
        Intent started = shadowOf(catalog).getNextStartedActivity();
        assertNotNull(started);

        ActivityController<SimswapActivity> controller = Robolectric.buildActivity(SimswapActivity.class, started);
        // The journey's Material views and dialogs need the Material theme (the app's theme).
        SimswapActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();

        SimswapTypeSelectionFragment shown = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && shown == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.containernew);
            if (current instanceof SimswapTypeSelectionFragment && current.getView() != null) {
                shown = (SimswapTypeSelectionFragment) current;
            }
        }
        assertFalse(activity.isFinishing());
        assertNotNull("the swap type choice is not shown", shown);
        // The configuration that the journey keeps for its later steps.
        assertEquals(3, SimswapTempData.INSTANCE.getPoiList().size());
        assertEquals("DAMAGED", SimswapTempData.INSTANCE.getSimswapStateResult().getSimSwapReasons().get(1).getReason());

        FragmentSimswapTypeSelectionBinding screen = shown.getViewBinding();
        assertEquals(View.VISIBLE, screen.lostSimRadioButton.getVisibility());
        assertEquals(View.VISIBLE, screen.damagedSimRadioButton.getVisibility());

        // A reason can't be chosen before the customer's number is verified.
        screen.lostSimRadioButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.lostSimRadioButton.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Please verify Customer Number",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
