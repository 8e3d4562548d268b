package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarCAFFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarPersonalDetailsFragment;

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

/**
 * Job 7 (classic postpaid new connection): the Postpaid MyPlan tile (flowId 2) makes HomeActivity
 * take its controller from ControllerFactory - PostpaidControllerFragment for a non-Aadhaar postpaid
 * MyPlan - which opens on its "get form ready" step: the CAF form with the customer's personal
 * details first.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicPostpaidJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void postpaidTileOpensTheCafForm() throws Exception {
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
                + "{\"id\":2,\"displayName\":\"Postpaid\",\"roleName\":\"POSTPAID\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NormalMenuFragment tiles = tiles(home);
        LevelBean level = firstTile(tiles);
        assertEquals("2", level.getId());
        // The tile's step once its location fix is in (the fix comes from Play services, which
        // Robolectric lacks).
        Method proceed = NormalMenuFragment.class.getDeclaredMethod("proceedWithLevel", LevelBean.class);
        proceed.setAccessible(true);
        proceed.invoke(tiles, level);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment controller = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + controller, controller instanceof PostpaidControllerFragment);
        assertEquals("Postpaid", TransactionBean.getInstance().getProductType());
        Fragment caf = controller.getChildFragmentManager().findFragmentById(R.id.moduleContainer);
        assertTrue("step: " + caf, caf instanceof NonAadhaarCAFFragment);
        Fragment first = null;
        for (Fragment child : caf.getChildFragmentManager().getFragments()) {
            first = child;
        }
        assertTrue("form: " + first, first instanceof NonAadhaarPersonalDetailsFragment);
        assertTrue(first.isResumed());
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
