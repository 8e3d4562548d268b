package unnamed;

/**
 * Font resources that ExifStampProcessor looks up, as the R of the app defines them.
 */
public final class FontResources {

    public static final int nunito_semi_bold = R.font.nunito_semi_bold;

    private FontResources() {
    }
}
