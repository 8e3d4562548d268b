package unnamed;

/**
 * String resource ids that RecommendedPlansFragment2 looks up, as the R of the app defines them.
 */
public final class PlanStrings {

    public static final int parsing_err_msg = 2131888976;

    private PlanStrings() {
    }
}
