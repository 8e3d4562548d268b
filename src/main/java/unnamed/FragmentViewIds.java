package unnamed;

/**
 * View ids that LoadingDialogFragment looks up, as the R of the app defines them.
 */
public final class FragmentViewIds {

    public static final int background = 2131362080;
    public static final int graduallyTextView = 2131364251;

    private FragmentViewIds() {
    }
}
