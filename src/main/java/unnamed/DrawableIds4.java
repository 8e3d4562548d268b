package unnamed;

/**
 * Drawable resources of the camera lists, as the R of the app defines them.
 */
public final class DrawableIds4 {

    public static final int bg_black_rectangle = R.drawable.bg_black_rectangle;
    public static final int bg_round_square_grayish = R.drawable.bg_round_square_grayish;
    public static final int bg_rounded_square_blue = R.drawable.bg_rounded_square_blue;
    public static final int ic_circle_disable = R.drawable.ic_circle_disable;
    public static final int ic_circle_green = R.drawable.ic_circle_green;

    private DrawableIds4() {
    }
}
