/*
 * Each constant copies the R.id value of the same name, so code can reach these ids through this
 * one class; the private constructor means it is never instantiated.
 */
package unnamed;

/**
 * View ids of the plan screens, as the R of the app defines them.
 */
public final class PlanViewIds {

    public static final int btn_retry = R.id.btn_retry;
    public static final int budgetPostPaid = R.id.budgetPostPaid;
    public static final int containerPlansSelection = R.id.containerPlansSelection;
    public static final int container_plan_details = R.id.container_plan_details;
    public static final int jkPlanRadioButton = R.id.jkPlanRadioButton;
    public static final int normalPlanRadioBtn = R.id.normalPlanRadioBtn;
    public static final int rl_no_plans = R.id.rl_no_plans;
    public static final int rv_my_plans = R.id.rv_my_plans;
    public static final int select_plan_tv = R.id.select_plan_tv;
    public static final int tv_plan_name = R.id.tv_plan_name;

    private PlanViewIds() {
    }
}
