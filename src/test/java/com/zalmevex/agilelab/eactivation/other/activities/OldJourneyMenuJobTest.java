package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.LocationPreferences;
import unnamed.MenuFragment;
import unnamed.NormalMenuFragment;

/**
 * Job 5 (old-journey product menu): an agent whose roles are all "Legacy" is sent by AppUtils2.openHome
 * to HomeActivity, which opens on MenuFragment; its NormalMenuFragment draws one tile per role group
 * from the roles the login stored ("dynamicRoles").
 */
@RunWith(RobolectricTestRunner.class)
public class OldJourneyMenuJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void homeShowsOneTilePerLegacyRoleGroup() {
        Application app = RuntimeEnvironment.getApplication();
        // What the login stores for the signed-in agent.
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        // The agent's roles, as the login saves the LOB response; the new-journey one is left out.
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":1,\"displayName\":\"Postpaid\",\"roleName\":\"POSTPAID\",\"profile\":\"Legacy\"},"
                + "{\"id\":12,\"displayName\":\"Prepaid\",\"roleName\":\"PREPAID\",\"profile\":\"Legacy\"},"
                + "{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"}]}", "dynamicRoles");

        FragmentActivity splash = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils2.openHome(splash);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(menu instanceof MenuFragment);
        NormalMenuFragment tiles = null;
        for (Fragment child : menu.getChildFragmentManager().getFragments()) {
            if (child instanceof NormalMenuFragment) tiles = (NormalMenuFragment) child;
        }
        assertNotNull(tiles);
        assertEquals("Postpaid", ((TextView) tiles.getView().findViewById(1).findViewById(com.solvitec.sdk.R.id.text)).getText().toString());
        assertEquals("Prepaid", ((TextView) tiles.getView().findViewById(2).findViewById(com.solvitec.sdk.R.id.text)).getText().toString());
        assertEquals(null, tiles.getView().findViewById(3));
    }
}
