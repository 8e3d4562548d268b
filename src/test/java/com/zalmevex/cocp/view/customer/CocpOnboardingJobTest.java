package com.zalmevex.cocp.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CustomerInfoFragment;
import unnamed.R;

/**
 * Job 20 (onboard a corporate customer): from the launcher, the login and the dashboard's "Old
 * journey", the COCP tile (flowId 26) of the menu makes HomeActivity start CustomerCOCP with the
 * agent's position; the journey opens on the customer
 * information step (its view model made by the app's ViewModelFactory, as Dagger injects it).
 */
@RunWith(RobolectricTestRunner.class)
public class CocpOnboardingJobTest {

    @Test
    public void theCocpTileOpensTheCustomerInformationStep() {
        HomeActivity home = AppStart.oldJourney();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens that the home started on opening are behind
        }
        AppStart.tapTile(home, 26);
        CustomerCOCP cocp = AppStart.next(home, CustomerCOCP.class);
        assertFalse(cocp.isFinishing());
        // The first launch carries no journey yet (HomeActivity sets "cocp" after it), and so it
        // opens on the customer information step, at the agent's position.
        assertEquals(null, cocp.Journey());
        assertEquals(28.6519, cocp.getLocation().getLatitude(), 1e-6);
        Fragment step = cocp.getSupportFragmentManager().findFragmentById(R.id.framelay);
        assertTrue(step instanceof CustomerInfoFragment);
        View next = step.getView().findViewById(R.id.btn_next_info);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertNotNull(((CustomerInfoFragment) step).appConfig);
    }
}
