package com.zalmevex.agilelab.eactivation.other.activities;

import static org.robolectric.Shadows.shadowOf;

/** The old journey's home that a signed-in agent reaches from the launcher. */
public final class OldJourneyTiles {

    private OldJourneyTiles() {
    }

    /**
     * The old journey's home that the launcher, the login and the dashboard's "Old journey" lead to
     * (AppStart.oldJourney); the screens started on the way are behind.
     */
    public static HomeActivity signedIn() {
        return signedIn(AppStart.OLM_ID, AppStart.PASSWORD);
    }

    /** signedIn() with another agent of the records. */
    public static HomeActivity signedIn(String olmId, String password) {
        HomeActivity home = AppStart.oldJourney(olmId, password);
        while (shadowOf(home).getNextStartedActivityForResult() != null | shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way to the home are behind
        }
        return home;
    }
}
