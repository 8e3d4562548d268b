package unnamed;

/**
 * Dimension resource ids that DocumentCustomView looks up, as the R of the app defines them.
 */
public final class DimenIds {

    public static final int dp_10 = 2131166305;

    private DimenIds() {
    }
}
