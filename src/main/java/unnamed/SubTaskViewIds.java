package unnamed;

/**
 * View ids that SubTaskAdapter looks up, as the R of the app defines them.
 */
public final class SubTaskViewIds {

    public static final int statusTv = 2131367257;
    public static final int subTaskLabelTv = 2131367283;
    public static final int subTaskRb = 2131367284;
    public static final int subTasksDetailsTv = 2131367285;

    private SubTaskViewIds() {
    }
}
