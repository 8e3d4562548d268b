package unnamed;

/**
 * Checks on the butterfly plan session's connection type (retail or COIP, from
 * UserSession.getPlanType()) and plan category (myplan, family parent or family child, from
 * UserSession.getPlanCategory()).
 */
public final class PlanTypeUtils {

    private PlanTypeUtils() {
    }

    /** Any retail connection: new, P2P, MNP, choose-your-number or dongle. */
    public static boolean isRetailConnection(String connectionType) {
        return PlanTypeUtils2.isRetailNewP2pMnpCynDongle(connectionType);
    }

    /** A retail voice connection (new, P2P, MNP or choose-your-number), dongles excluded. */
    public static boolean isRegularConnection(String connectionType) {
        return PlanTypeUtils2.isRetailNewP2pMnpCyn(connectionType);
    }

    /** Any COIP connection: new, P2P, MNP or dongle. */
    public static boolean isCoipConnection(String connectionType) {
        return PlanTypeUtils2.isCoipNewP2pMnpDongle(connectionType);
    }

    /** A MyPlan or the parent of a family plan. */
    public static boolean isFamilyPlan(String planCategory) {
        return PlanTypeUtils2.isMyPlanOrFamilyParent(planCategory);
    }

    /** A plan whose parent is the customer himself (MyPlan or family parent). */
    public static boolean isSelfParentPlan(String planCategory) {
        return PlanTypeUtils2.isMyPlanOrFamilyParent(planCategory);
    }

    /** The plain MyPlan. */
    public static boolean isNormalPlan(String planCategory) {
        return "myplan".equalsIgnoreCase(planCategory);
    }

    /** A child connection of a family plan. */
    public static boolean isChildPlan(String planCategory) {
        return PlanTypeUtils2.isFamilyChild(planCategory);
    }
}
