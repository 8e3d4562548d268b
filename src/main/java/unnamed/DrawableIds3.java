package unnamed;

/**
 * Drawable resources that ModeListAdapter looks up, as the R of the app defines them.
 */
public final class DrawableIds3 {

    public static final int ic_no_image = R.drawable.ic_no_image;

    private DrawableIds3() {
    }
}
