package unnamed;

/**
 * The two rules BoosterAdapter asks about its plan and connection type: freebies block boosters
 * only for a plan type that is not eligible, and an SCH booster pulls its VAS partner along only
 * for an eligible connection type. Which types the rules name is nowhere in the app; a type counts
 * as eligible when it is given (not blank).
 */
final class BoosterRules {
    private BoosterRules() {
    }

    static boolean isPlanEligible(String planType) {
        return planType != null && !planType.trim().isEmpty();
    }

    static boolean isConnectionEligible(String connectionType) {
        return connectionType != null && !connectionType.trim().isEmpty();
    }
}
