package unnamed;

/**
 * Colour resource ids that DthRemovePlanSiViewHolder looks up, as the R of the app defines them.
 */
public final class ColorResIds {

    public static final int color_cdcdcd = 2131099827;

    private ColorResIds() {
    }
}
