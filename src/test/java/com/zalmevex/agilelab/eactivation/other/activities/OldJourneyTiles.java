package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils2;
import unnamed.LocationPreferences;
import unnamed.MenuFragment;
import unnamed.NormalMenuFragment;

/** The old journey's home as the app opens it for a signed-in agent, and the tile of an agent's one role. */
public final class OldJourneyTiles {

    private OldJourneyTiles() {
    }

    /**
     * Stores what the login stores for the signed-in agent with one Legacy role (with its switches
     * for POS onboarding and the number check before a journey turned off), with the location
     * permissions granted and a host fix, opens HomeActivity and taps the role's tile.
     */
    public static HomeActivity openTile(int id, String displayName, String roleName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        settings.putBoolean("disable_posonboarding", true);
        settings.putBoolean("disable_validate_msisdn_api", true);
        AppDatabase.getInstance(app).saveUser("{\"result\":[{\"id\":" + id + ",\"displayName\":\"" + displayName
                + "\",\"roleName\":\"" + roleName + "\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        grantPermissions(app);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(hostFix());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // The agent looks at the menu a few seconds before tapping (the home's own first fix is in).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        NormalMenuFragment tiles = tiles(home);
        // The first box of the menu's root column (box ids and the column's id both start at 1).
        View tile = ((ViewGroup) tiles.getView().findViewById(1)).getChildAt(0);
        assertEquals(String.valueOf(id), ((LevelBean) tile.getTag()).getId());
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The old journey's home that the launcher, the login and the dashboard's "Old journey" lead to
     * (AppStart.oldJourney), the phone at a GPS fix; the screens started on the way are behind.
     */
    public static HomeActivity signedIn() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(hostFix());
        HomeActivity home = AppStart.oldJourney();
        while (shadowOf(home).getNextStartedActivityForResult() != null | shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way to the home are behind
        }
        return home;
    }

    /**
     * Opens the old journey's home as the app does once the agent is signed in (AppUtils2.openHome),
     * with the camera, storage and location permissions that the agent granted.
     */
    public static HomeActivity openHome() {
        grantPermissions(RuntimeEnvironment.getApplication());
        FragmentActivity splash = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils2.openHome(splash);
        Intent started = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void grantPermissions(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The host's location: a GPS fix in New Delhi, now. */
    static Location hostFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static NormalMenuFragment tiles(HomeActivity home) {
        Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(menu instanceof MenuFragment);
        for (Fragment child : menu.getChildFragmentManager().getFragments()) {
            if (child instanceof NormalMenuFragment) return (NormalMenuFragment) child;
        }
        throw new AssertionError("no tiles");
    }
}
