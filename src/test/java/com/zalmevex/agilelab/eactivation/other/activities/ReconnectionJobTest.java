package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.MenuFragment;
import unnamed.NormalMenuFragment;
import unnamed.ReconnectionFragment;

/**
 * Job 11 (reconnect a disconnected number): the Reconnection tile (flowId 24) clears the last
 * reconnection result and opens ReconnectionFragment: a number field, the plan step hidden until
 * the number is found eligible, and only Home in the header.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectionJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void reconnectionTileOpensTheNumberCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the login stores for the signed-in agent, with its switches for POS onboarding and
        // the number check before a journey turned off.
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        settings.putBoolean("disable_posonboarding", true);
        settings.putBoolean("disable_validate_msisdn_api", true);
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":24,\"displayName\":\"Reconnection\",\"roleName\":\"RECONNECTION\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NormalMenuFragment tiles = tiles(home);
        LevelBean level = firstTile(tiles);
        assertEquals("24", level.getId());
        // The tile's step once its location fix is in (the fix comes from Play services, which
        // Robolectric lacks).
        Method proceed = NormalMenuFragment.class.getDeclaredMethod("proceedWithLevel", LevelBean.class);
        proceed.setAccessible(true);
        proceed.invoke(tiles, level);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + screen, screen instanceof ReconnectionFragment);
        View view = screen.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_home).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.planContainer).getVisibility());
        EditText number = view.findViewById(R.id.etNumberVerification);
        assertTrue(number.isEnabled());
        // Until the tenth digit nothing is asked and the plan step stays hidden.
        number.setText("981234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.planContainer).getVisibility());
        assertEquals(null, TocDetailBean.INSTANCE.getReconnectionResult());
    }

    /** The first box of the menu's root column (box ids and the column's id both start at 1). */
    private static LevelBean firstTile(NormalMenuFragment tiles) {
        android.view.ViewGroup column = tiles.getView().findViewById(1);
        return (LevelBean) column.getChildAt(0).getTag();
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
