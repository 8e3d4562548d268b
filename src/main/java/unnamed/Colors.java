package unnamed;

/**
 * Colour resource ids of the catalogue rows.
 */
public final class Colors {

    public static final int color_027bfc = 2131099808;
    public static final int color_545d7b = 2131099815;
    public static final int color_edf1fb = 2131099830;

    private Colors() {
    }
}
