package unnamed;

/**
 * Style resource ids that OtpDialog looks up, as the R of the app defines them.
 */
public final class StyleResourceIds {

    public static final int DialogTheme = 2131951945;

    private StyleResourceIds() {
    }
}
