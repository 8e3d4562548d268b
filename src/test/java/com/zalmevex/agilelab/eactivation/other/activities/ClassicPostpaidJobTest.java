package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarCAFFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarPersonalDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

/**
 * Job 7 (classic postpaid new connection): the Postpaid MyPlan tile (flowId 2) makes HomeActivity
 * take its controller from ControllerFactory - PostpaidControllerFragment for a non-Aadhaar postpaid
 * MyPlan - which opens on its "get form ready" step: the CAF form with the customer's personal
 * details first.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicPostpaidJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void postpaidTileOpensTheCafForm() throws Exception {
        HomeActivity home = OldJourneyTiles.openTile(2, "Postpaid", "POSTPAID");

        Fragment controller = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + controller, controller instanceof PostpaidControllerFragment);
        assertEquals("Postpaid", TransactionBean.getInstance().getProductType());
        Fragment caf = controller.getChildFragmentManager().findFragmentById(R.id.moduleContainer);
        assertTrue("step: " + caf, caf instanceof NonAadhaarCAFFragment);
        Fragment first = null;
        for (Fragment child : caf.getChildFragmentManager().getFragments()) {
            first = child;
        }
        assertTrue("form: " + first, first instanceof NonAadhaarPersonalDetailsFragment);
        assertTrue(first.isResumed());
    }
}
