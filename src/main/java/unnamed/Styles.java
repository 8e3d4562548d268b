package unnamed;

/**
 * Style resource ids that BusinessAccountDialog looks up, as the R of the app defines them.
 */
public final class Styles {

    public static final int DialogTheme = 2131951945;

    private Styles() {
    }
}
