/*
 * Holds the ids of status dots, rings and arrows as public static final ints, each taken from the
 * R.drawable entry of the same name.
 */
package unnamed;

/**
 * Drawable resources of the cart and re-verification lists (status dots, rings, arrows), as the R of the app defines them.
 */
public final class DrawableRes2 {

    public static final int bg_circle_light_black = R.drawable.bg_circle_light_black;
    public static final int bg_round_square_grayish = R.drawable.bg_round_square_grayish;
    public static final int bg_rounded_square_blue = R.drawable.bg_rounded_square_blue;
    public static final int bg_status_red = R.drawable.bg_status_red;
    public static final int bg_status_yellow = R.drawable.bg_status_yellow;
    public static final int ic_arrow_down_dark = R.drawable.ic_arrow_down_dark;
    public static final int ic_arrow_up_dark = R.drawable.ic_arrow_up_dark;
    /**
     * ic_circle_disable and ic_circle_green also appear in DrawableIds, DrawableIds4 and
     * DrawableRes. Each copy reads the same R entry, so all of them hold one id.
     */
    public static final int ic_circle_disable = R.drawable.ic_circle_disable;
    public static final int ic_circle_green = R.drawable.ic_circle_green;
    public static final int ic_circle_orange = R.drawable.ic_circle_orange;
    public static final int ic_circle_with_tick_inside = R.drawable.ic_circle_with_tick_inside;
    public static final int ic_ring_disable = R.drawable.ic_ring_disable;
    public static final int ic_ring_green = R.drawable.ic_ring_green;
    public static final int ic_status_circle_green = R.drawable.ic_status_circle_green;
    public static final int ic_status_circle_red = R.drawable.ic_status_circle_red;
    public static final int ic_status_circle_yellow = R.drawable.ic_status_circle_yellow;
    public static final int ic_status_green = R.drawable.ic_status_green;

    /**
     * Private so no instance is made; callers read the fields statically.
     */
    private DrawableRes2() {
    }
}
