package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.beans.TocDetailBean;
import com.zalmevex.agilelab.eactivation.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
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
        HomeActivity home = OldJourneyTiles.openTile(24, "Reconnection", "RECONNECTION");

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
}
