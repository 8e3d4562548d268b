package unnamed;

/**
 * View ids that FilterAdapter looks up, as the R of the app defines them.
 */
public final class CheckableItemViewIds {

    public static final int rbCheckBox = 2131366355;
    public static final int tvDescription = 2131367971;

    private CheckableItemViewIds() {
    }
}
