package unnamed;

/**
 * Checks on the connection type that the booster screen of the butterfly plan journey reads.
 */
public final class ConnectionTypeUtils {

    private ConnectionTypeUtils() {
    }

    public static boolean isRetail(String connectionType) {
        return PlanTypeUtils2.isRetailNewP2pMnpCynDongle(connectionType);
    }

    public static boolean isCoip(String connectionType) {
        return PlanTypeUtils2.isCoipNewP2pMnpDongle(connectionType);
    }

    /** Voice connections (not dongles) carry mandatory boosters, which come preselected. */
    public static boolean hasMandatoryBoosters(String connectionType) {
        return PlanTypeUtils2.isRetailNewP2pMnpCyn(connectionType) || PlanTypeUtils2.isCoipNewP2pMnp(connectionType);
    }

    /** Voice connections (not dongles) carry free boosters, which come preselected. */
    public static boolean hasFreebieBoosters(String connectionType) {
        return PlanTypeUtils2.isRetailNewP2pMnpCyn(connectionType) || PlanTypeUtils2.isCoipNewP2pMnp(connectionType);
    }
}
