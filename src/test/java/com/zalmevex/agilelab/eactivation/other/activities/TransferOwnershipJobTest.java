package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.EcafPostpaidRoutes;

import unnamed.AppPreferences;
import unnamed.TocNumberVerificationFragment;

/**
 * Job 10 (transfer of ownership): the TOC tile (flowId 20) opens TocFragmentButterfly on its number
 * step (TocNumberVerificationFragment); Next checks the number before anything is sent, and shows
 * the rule that failed in the error card. A ten-digit number goes to the eCAF postpaid service's
 * transfer check; the stand-in answers but can't sign its answer, so the app's response check
 * refuses it and the number step stays with the refusal in its error card.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOwnershipJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void tocTileOpensTheNumberStep() throws Exception {
        EcafPostpaidRoutes.transferable("9812345671", "Prepaid", "Asha Rao");
        EcafPostpaidRoutes.lastTransferCheck = null;
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = OldJourneyTiles.openTile(20, "Transfer of ownership", "TOC");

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
        assertEquals(null, EcafPostpaidRoutes.lastTransferCheck);

        // A ten-digit number goes to the transfer check.
        ((EditText) screen.findViewById(R.id.etNumberVerification)).setText("9812345671");
        screen.findViewById(R.id.btnNext).performClick();
        String refused = app.getString(R.string.btr_response_breached_msg);
        waitFor(() -> refused.equals(messageOf(ShadowDialog.getLatestDialog())));
        assertEquals("9812345671", EcafPostpaidRoutes.lastTransferCheck.get("msisdn").getAsString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(refused, messageOf(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unsigned answer is refused: no OTP step, the refusal in the error card.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_mobile_number).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_enter_otp).getVisibility());
        assertEquals(refused, ((TextView) screen.findViewById(R.id.tvErrorMsg)).getText().toString());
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
