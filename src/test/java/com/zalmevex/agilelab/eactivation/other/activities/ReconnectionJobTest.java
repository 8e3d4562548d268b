package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.beans.TocDetailBean;
import com.zalmevex.agilelab.eactivation.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.EcafCommonsRoutes;

import unnamed.AppPreferences;
import unnamed.ReconnectionFragment;

/**
 * Job 11 (reconnect a disconnected number): the Reconnection tile (flowId 24) clears the last
 * reconnection result and opens ReconnectionFragment: a number field, the plan step hidden until
 * the number is found eligible, and only Home in the header. The tenth digit sends the number to
 * the eCAF commons service's eligibility check; the stand-in answers but can't sign its answer, so
 * the app's response check refuses it and the plan step stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectionJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void reconnectionTileOpensTheNumberCheck() throws Exception {
        EcafCommonsRoutes.disconnected("9812345672", "Postpaid", "Ravi", "Kumar", "499");
        EcafCommonsRoutes.lastEligibilityCheck = null;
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
        assertEquals(null, EcafCommonsRoutes.lastEligibilityCheck);

        // The tenth digit asks whether the number may be reconnected.
        number.setText("9812345672");
        String refused = RuntimeEnvironment.getApplication().getString(R.string.btr_response_breached_msg);
        waitFor(() -> refused.equals(messageOf(ShadowDialog.getLatestDialog())));
        assertEquals("9812345672", EcafCommonsRoutes.lastEligibilityCheck.get("msisdn").getAsString());
        assertEquals("postpaid", EcafCommonsRoutes.lastEligibilityCheck.get("productType").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unsigned answer is refused: the agent is told so and no plan step opens.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.response_breached_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view.findViewById(R.id.planContainer).getVisibility());
    }

    private static String messageOf(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
