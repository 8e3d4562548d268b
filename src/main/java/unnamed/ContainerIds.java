package unnamed;

/**
 * View ids that MyPlansButterflyAdapter looks up, as the R of the app defines them.
 */
public final class ContainerIds {

    public static final int tv_freebie_count = 2131368736;
    public static final int tv_pack_name = 2131369011;
    public static final int tv_plan_price = 2131369033;
    public static final int tv_rupee_symbol = 2131369131;

    private ContainerIds() {
    }
}
