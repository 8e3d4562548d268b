package com.zalmevex.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.DefaultFragment;
import unnamed.LocationPreferences;

/**
 * Job 21 (B2B module initialisation): a B2B partner app hands the agent over with an eCAF request
 * (journey "b2b"; OrderManager parses it into ParsedExternalAppResult). HomeActivity then sets up
 * ModuleInit with the hand-off's session (user, token, order, B2B URL, the eCAF commons URL for
 * images, itself as the callback) and opens the B2B start screen instead of the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class B2bModuleInitJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        ParsedExternalAppResult.setValue(null);
    }

    @Test
    public void aB2bHandOffSetsUpTheModuleAndOpensTheB2bScreen() {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG8830");
        settings.putString("jwt_token", "session-of-LG8830");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The partner's request as OrderManager.parseEcafRequest reads it.
        ParsedExternalAppResult.setValue(new Gson().fromJson("{\"journey\":\"B2B\",\"userId\":\"b2b.agent.17\","
                + "\"posName\":\"Acme Corp Desk\",\"jwtToken\":\"partner-jwt-5521\",\"orderId\":\"B2B-ORD-9001\","
                + "\"b2bUrl\":\"https://b2b.example:9443/enterprise\"}", ParsedExternalAppResult.class));

        FragmentActivity splash = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils2.openHome(splash);
        Intent started = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ModuleInit module = ModuleInit.getInstance();
        assertSame(home, module.getActivity());
        assertSame(home, module.getCallback());
        assertEquals("b2b.agent.17", module.getModuleName());
        // what the module's image uploads send: the partner's token, to the eCAF commons service
        assertEquals("partner-jwt-5521", module.getClientId());
        assertEquals("https://ecaf.example:9443/ecaf-commons", module.getVersion());
        assertTrue(module.isEnabled());

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + shown, shown instanceof DefaultFragment);
    }
}
