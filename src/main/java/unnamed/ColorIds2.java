package unnamed;

/**
 * Colour resource ids that MyPlansButterflyAdapter looks up, as the R of the app defines them.
 */
public final class ColorIds2 {

    public static final int airtel_red = 2131099694;
    public static final int black = 2131099727;
    public static final int boulder_gray = R.color.boulder_gray;
    public static final int valencia_red = R.color.valencia_red;
    public static final int white = 2131100688;

    private ColorIds2() {
    }
}
