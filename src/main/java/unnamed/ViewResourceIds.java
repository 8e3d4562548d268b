package unnamed;

/**
 * View ids that NewMyPlanFragment2 looks up, as the R of the app defines them.
 */
public final class ViewResourceIds {

    public static final int btn_next = 2131362441;
    public static final int btn_parent_cancel = 2131362476;
    public static final int container_boosters = 2131363004;
    public static final int container_freebies = 2131363014;
    public static final int container_plans = 2131363022;

    private ViewResourceIds() {
    }
}
