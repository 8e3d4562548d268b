package unnamed;

/**
 * Colour resources of the eKYC and re-verification views, as the R of the app defines them.
 */
public final class ColorRes {

    public static final int blueColor = R.color.blueColor;

    private ColorRes() {
    }
}
