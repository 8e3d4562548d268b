package com.zalmevex.cocp.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.CustomerInfoFragment;
import unnamed.LocationPreferences;
import unnamed.R;

/**
 * Job 20 (onboard a corporate customer): the COCP tile (flowId 26) of the old-journey menu makes
 * HomeActivity start CustomerCOCP with the agent's position; the journey opens on the customer
 * information step (its view model made by the app's ViewModelFactory, as Dagger injects it).
 */
@RunWith(RobolectricTestRunner.class)
public class CocpOnboardingJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        com.android.postpaid_jk.MyApplication.getInstance().setMasterLov(null);
    }

    @Test
    public void theCocpTileOpensTheCustomerInformationStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the login stores for the signed-in agent, and the COCP role it got.
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "OLM-2611");
        settings.putString("jwt_token", "session-of-OLM-2611");
        settings.putString("store_id", "ST-26");
        settings.putString("lapu_number", "9876501234");
        settings.putString("postpaid_pos_code", "POS-26");
        settings.putString("postpaid_pos_agent_name", "Corporate Desk");
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":26,\"displayName\":\"COCP\",\"roleName\":\"COCP\",\"profile\":\"Legacy\"}]}", "dynamicRoles");
        // The master LOV is already cached (HomeActivity fetches it first otherwise).
        com.android.postpaid_jk.MyApplication.getInstance().setMasterLov(new MasterLov());
        // The agent's position, from the network provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(28.4595);
        here.setLongitude(77.0266);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // The menu's COCP tile: flowId 26 to HomeActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle tile = new Bundle();
        tile.putInt("flowId", 26);
        tile.putInt("levelBeanID", 26);
        home.showFragment(Fragments.MENU_FRAGMENT, tile);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("CustomerCOCP was not started", started);
        assertEquals(121, started.requestCode);
        Intent intent = started.intent;
        assertEquals(CustomerCOCP.class.getName(), intent.getComponent().getClassName());

        CustomerCOCP cocp = Robolectric.buildActivity(CustomerCOCP.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cocp.isFinishing());
        // The first launch carries no journey yet (HomeActivity sets "cocp" after it), and so it
        // opens on the customer information step.
        assertEquals(null, cocp.Journey());
        assertEquals(28.4595, cocp.getLocation().getLatitude(), 1e-6);
        Fragment step = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        assertTrue(step instanceof CustomerInfoFragment);
        View next = step.getView().findViewById(R.id.btn_next_info);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertNotNull(((CustomerInfoFragment) step).appConfig);
    }
}
