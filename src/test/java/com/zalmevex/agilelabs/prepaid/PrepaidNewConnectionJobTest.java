package com.zalmevex.agilelabs.prepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.PrepaidRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;

/**
 * Job 16 (sell a new prepaid SIM): the Prepaid tile (flowId 12) makes HomeActivity start the prepaid
 * module (PrepaidModuleContainerFragment, new connection), which fetches its static lists, takes the
 * agent's last known location, asks the server for a CAF number and opens the new-connection form
 * on it. Its Submit stays disabled until both declarations are done, and the customer's
 * declaration on an empty form is refused with the form's first check.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidNewConnectionJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void thePrepaidTileOpensTheCafFormOnTheServersCafNumber() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        LocationPreferences settings = LocationPreferences.getInstance(RuntimeEnvironment.getApplication(), "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("circle_name", "DL");
        // the agent's circle may use the last known location
        settings.putString("enable_location_caching_circle_wise", "DL:KA");
        Location last = new Location("network");
        last.setLatitude(28.6139);
        last.setLongitude(77.2090);
        last.setTime(System.currentTimeMillis());
        settings.saveLocation(last);
        AppStart.tapTile(home, 12);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrepaidModuleContainerFragment, "the prepaid module");

        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + module, module instanceof PrepaidModuleContainerFragment);
        // Static data after 500 ms; with no live fix the module waits 10 s, then takes the last known location.
        long end = System.currentTimeMillis() + 30000;
        while (!(current(module) instanceof CreateCAFFragment) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Fragment form = current(module);
        assertTrue("shown: " + form, form instanceof CreateCAFFragment);
        assertNotNull(PrepaidRoutes.lastCafNumber);
        assertEquals(PrepaidRoutes.lastCafNumber, ((CreateCAFFragment) form).getCafNumber());
        View submit = form.requireView().findViewById(R.id.submit_form);
        assertFalse(submit.isEnabled());

        // The customer's declaration on an empty form: refused, and Submit stays disabled.
        DeclarationOtpView customer = form.requireView().findViewById(R.id.declaration_customer);
        customer.getCheckBox().setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please take Customer Image", message.getText().toString());
        assertFalse(customer.getCheckBox().isChecked());
        assertFalse(submit.isEnabled());
    }

    private static Fragment current(Fragment module) {
        for (Fragment child : module.getChildFragmentManager().getFragments()) {
            if (child instanceof PrepaidContainerFragment) return ((PrepaidContainerFragment) child).getCurrentFragment();
        }
        return null;
    }
}
