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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;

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
import unnamed.TocNumberVerificationFragment;

/**
 * Job 10 (transfer of ownership): the TOC tile (flowId 20) opens TocFragmentButterfly on its number
 * step (TocNumberVerificationFragment); Next checks the number before anything is sent, and shows
 * the rule that failed in the error card.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOwnershipJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void tocTileOpensTheNumberStep() throws Exception {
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
                + "{\"id\":20,\"displayName\":\"Transfer of ownership\",\"roleName\":\"TOC\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NormalMenuFragment tiles = tiles(home);
        LevelBean level = firstTile(tiles);
        assertEquals("20", level.getId());
        // The tile's step once its location fix is in (the fix comes from Play services, which
        // Robolectric lacks).
        Method proceed = NormalMenuFragment.class.getDeclaredMethod("proceedWithLevel", LevelBean.class);
        proceed.setAccessible(true);
        proceed.invoke(tiles, level);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment toc = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + toc, toc instanceof TocFragmentButterfly);
        assertEquals(app.getString(R.string.toc_number_verification),
                ((TextView) toc.requireView().findViewById(R.id.tv_titletext)).getText().toString());
        // The number step is put into the TOC screen's container through the activity's manager.
        Fragment step = home.getSupportFragmentManager().findFragmentById(R.id.apbContainer);
        assertTrue("step: " + step, step instanceof TocNumberVerificationFragment);
        View screen = step.requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_mobile_number).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_enter_otp).getVisibility());

        // A number that is not 10 digits long is refused on the screen.
        ((EditText) screen.findViewById(R.id.etNumberVerification)).setText("98123");
        screen.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_error).getVisibility());
        assertEquals("Number is not valid.", ((TextView) screen.findViewById(R.id.tvErrorMsg)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_mobile_number).getVisibility());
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
