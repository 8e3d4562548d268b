package unnamed;

/**
 * Drawable resources of the eKYC and re-verification views, as the R of the app defines them.
 */
public final class DrawableRes {

    public static final int bg_round_square_grayish = R.drawable.bg_round_square_grayish;
    public static final int bg_rounded_square_blue = R.drawable.bg_rounded_square_blue;
    public static final int bg_status_red = R.drawable.bg_status_red;
    public static final int ic_circle_disable = R.drawable.ic_circle_disable;
    public static final int ic_circle_green = R.drawable.ic_circle_green;
    public static final int ic_status_circle_red = R.drawable.ic_status_circle_red;
    public static final int ic_status_green = R.drawable.ic_status_green;
    public static final int ic_success = R.drawable.ic_success;

    private DrawableRes() {
    }
}
