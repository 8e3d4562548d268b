package com.zalmevex.agilelab.eactivation.other.activities;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/** The old journey's home that a signed-in agent reaches from the launcher, the phone at a GPS fix. */
public final class OldJourneyTiles {

    private OldJourneyTiles() {
    }

    /**
     * The old journey's home that the launcher, the login and the dashboard's "Old journey" lead to
     * (AppStart.oldJourney), the phone at a GPS fix; the screens started on the way are behind.
     */
    public static HomeActivity signedIn() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(hostFix());
        HomeActivity home = AppStart.oldJourney();
        while (shadowOf(home).getNextStartedActivityForResult() != null | shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way to the home are behind
        }
        return home;
    }

    /** The host's location: a GPS fix in New Delhi, now. */
    static Location hostFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
