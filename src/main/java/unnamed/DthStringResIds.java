package unnamed;

/**
 * String resource ids that DthRemovePlanSiViewHolder looks up, as the R of the app defines them.
 */
public final class DthStringResIds {

    public static final int unbundling_will_migrate_to_replica_plan = 2131890245;
    public static final int unbundling_will_migrate_to_same_plan = 2131890246;

    private DthStringResIds() {
    }
}
