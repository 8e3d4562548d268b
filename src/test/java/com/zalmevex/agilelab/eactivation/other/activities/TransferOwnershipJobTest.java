package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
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
    }
}
