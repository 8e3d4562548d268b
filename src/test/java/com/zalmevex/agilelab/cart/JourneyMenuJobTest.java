package com.zalmevex.agilelab.cart;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

/**
 * Job 3 (journey chooser): an agent with roles of both journeys signs in from the launcher and
 * gets HomeMenuActivity, which offers the new (cart) and the old journey; choosing the old one and
 * proceeding opens HomeActivity with its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyMenuJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theOldJourneyOpensTheHomeMenu() {
        HomeActivity home = AppStart.oldJourney();
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
