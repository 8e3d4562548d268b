package com.zalmevex.agilelab.cart;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Journey chooser: an agent with roles of both journeys signs in from the launcher and
 * gets HomeMenuActivity, which offers the new (cart) and the old journey; choosing the old one and
 * proceeding opens HomeActivity with its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyMenuJobTest {

    @Test
    public void theOldJourneyOpensTheHomeMenu() {
        HomeActivity home = AppStart.oldJourney();
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
