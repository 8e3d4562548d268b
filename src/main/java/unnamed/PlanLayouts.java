package unnamed;

/**
 * Layout resource ids that RecommendedPlansFragment2 looks up, as the R of the app defines them.
 */
public final class PlanLayouts {

    public static final int fragment_new_my_plan_recommend = 2131559155;

    private PlanLayouts() {
    }
}
