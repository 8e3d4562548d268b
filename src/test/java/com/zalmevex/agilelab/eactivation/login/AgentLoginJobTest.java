package com.zalmevex.agilelab.eactivation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zalmevex.agilelab.cart.HomeMenuActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LegacyRoleHelper;
import unnamed.LocationPreferences;

/**
 * Login: from the launcher, the agent's OLM id and password get a session, the roles and
 * the store from the login service; the store is confirmed and, with roles of both journeys, the
 * journey chooser opens. The login stores what the later screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentLoginJobTest {

    @Test
    public void anOlmIdAndPasswordOpenTheDashboard() {
        HomeMenuActivity dashboard = AppStart.signIn();

        LocationPreferences prefs = LocationPreferences.getInstance(dashboard, "eCaf_prefs", 0);
        assertFalse(prefs.getString("jwt_token").isEmpty());
        assertEquals("LG204417", prefs.getString("olm_id"));
        assertEquals("ST-2041", prefs.getString("store_id"));
        assertEquals("DL", prefs.getString("circle_name"));
        assertEquals("9812204417", prefs.getString("pos_number"));
        assertEquals("9812204400", prefs.getString("lapu_number"));
        assertFalse(new LegacyRoleHelper().isAllLegacy(dashboard));
    }
}
