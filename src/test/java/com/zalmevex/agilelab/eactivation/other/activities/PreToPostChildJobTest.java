package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;
import com.zalmevex.reverification.ShadowNativeEncryptionUtils;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.EcafPostpaidRoutes;
import standin.StandInServer;
import unnamed.AppPreferences;
import unnamed.ChildMigrationDialogFragment;

import unnamed.LocationPreferences;
import unnamed.MenuFragment;
import unnamed.NormalMenuFragment;

/**
 * Job 9 (prepaid to postpaid, child connection): the "Pre to Post" tile (flowId 10, P2P_CHILD) makes
 * HomeActivity ask for the parent's number in ChildMigrationDialogFragment; the number goes to the
 * eCAF postpaid service's parent check. The add-on journey is only for parents that moved to the new
 * CRM: for one that did not, the agent is told so and no form opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class PreToPostChildJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void aParentOnTheOldCrmIsTurnedAway() throws Exception {
        StandInServer.start();
        EcafPostpaidRoutes.parent("9812345670", "Retail", false);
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
                + "{\"id\":10,\"displayName\":\"Pre to Post\",\"roleName\":\"PRE TO POST\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NormalMenuFragment tiles = tiles(home);
        LevelBean level = firstTile(tiles);
        assertEquals("10", level.getId());
        // The tile's step once its location fix is in (the fix comes from Play services, which
        // Robolectric lacks).
        Method proceed = NormalMenuFragment.class.getDeclaredMethod("proceedWithLevel", LevelBean.class);
        proceed.setAccessible(true);
        proceed.invoke(tiles, level);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment numberDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("number_Dialog");
        assertTrue(numberDialog instanceof ChildMigrationDialogFragment);
        Dialog dialog = numberDialog.getDialog();
        ((EditText) dialog.findViewById(R.id.et_msisdn)).setText("9812345670");
        dialog.findViewById(R.id.btn_msisdn_submit).performClick();

        String refusal = "Pre to Post Add-on Journey is allowed for butterlfy migrated number only.";
        waitFor(() -> refusal.equals(messageOf(ShadowDialog.getLatestDialog())));
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals(refusal, messageOf(message));
        assertEquals(null, FlowManager.getInstance().getIsButterflyMigrated());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MenuFragment);
        assertEquals("9812345670", FlowManager.getInstance().getMsisdn());
    }

    private static String messageOf(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
