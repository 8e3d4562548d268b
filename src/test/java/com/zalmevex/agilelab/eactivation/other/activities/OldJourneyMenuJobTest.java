/*
 * Opens the old-journey home, collects the menu's tile labels and checks the Legacy roles against
 * the absent cart role. It then taps one tile, waits for the reconnection screen, goes back and
 * clears the queue of started activities. Last, it logs out through the confirmation dialog and
 * expects the login to start and the stored token to be gone.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationPreferences;
import unnamed.MenuFragment;
import unnamed.ReconnectionFragment;

/**
 * Old-journey product menu: the agent's "Old journey" opens HomeActivity on MenuFragment,
 * whose tiles are the agent's Legacy roles (the login's roles; the cart role is the new journey's);
 * a tile, once the agent's number on the device is confirmed, opens its journey; logout ends the
 * session and goes back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class OldJourneyMenuJobTest {

    /**
     * Walks the whole view tree depth first, so tiles nested at any depth are found; labels are
     * added in tree order, and views without a LevelBean tag are only descended into.
     */
    private static void tiles(View view, List<String> names) {
        if (view.getTag() instanceof LevelBean) {
            // The label is read from the tile's own text view, found by the library's resource id
            // rather than the app's.
            names.add(((TextView) view.findViewById(com.solvitec.sdk.R.id.text)).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tiles(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    @Test
    public void theAgentsTilesOpenTheirJourneysAndLogoutEndsTheSession() {
        HomeActivity home = AppStart.oldJourney();
        Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(menu instanceof MenuFragment);
        List<String> names = new ArrayList<>();
        tiles(menu.requireView(), names);
        assertTrue(names.toString(), names.contains("Postpaid") && names.contains("Reconnection") && names.contains("Homes"));
        assertFalse(names.contains("Cart"));

        // waitFor keeps polling until the container fragment is the reconnection screen, since
        // that screen appears only after the device-number check.
        AppStart.tapTile(home, 24);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReconnectionFragment,
                "the reconnection screen");

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body is intended: each call removes one queued intent until none is left, so
        // the later peek sees only what logout starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way here are behind
        }
        home.findViewById(R.id.btn_logout).performClick();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout ?", ((TextView) sure.findViewById(android.R.id.message)).getText().toString());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued; the null check comes first because the queue may still be
        // empty while waiting.
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
                && LoginActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()), "the login");
        assertNull(LocationPreferences.getInstance(home, "eCaf_prefs", 0).getString("jwt_token"));
    }
}
