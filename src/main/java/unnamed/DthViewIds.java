package unnamed;

/**
 * View ids that DthRemovePlanSiViewHolder looks up, as the R of the app defines them.
 */
public final class DthViewIds {

    public static final int tv_plan_state = 2131369034;
    public static final int tv_si_data = 2131369169;
    public static final int tv_view_replica_plan = 2131369310;

    private DthViewIds() {
    }
}
