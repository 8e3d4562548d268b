package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.reverification.ShadowNativeEncryptionUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.EcafPostpaidRoutes;
import standin.StandInServer;
import unnamed.AppPreferences;
import unnamed.ChildMigrationDialogFragment;

import unnamed.MenuFragment;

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
        HomeActivity home = OldJourneyTiles.openTile(10, "Pre to Post", "PRE TO POST");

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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
