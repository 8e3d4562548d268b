package unnamed;

/**
 * The generated entry point of the task-list component: builder() hands out the builder that
 * TaskListComponent implements.
 */
public final class DaggerTaskListComponent {
    private DaggerTaskListComponent() {
    }

    public static TaskListComponent2.Builder builder() {
        return TaskListComponent.createBuilder();
    }
}
