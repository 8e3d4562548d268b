package unnamed;

/**
 * The generated entry point of the feasibility component: builder() hands out the builder that
 * FeasibilityComponent implements.
 */
public final class DaggerFeasibilityComponent {
    private DaggerFeasibilityComponent() {
    }

    public static ActivityComponent.Builder builder() {
        return FeasibilityComponent.builder();
    }
}
