package unnamed;

/**
 * Drawable resources that P2pTransferFragment looks up, as the R of the app defines them.
 */
public final class DrawableIds6 {

    public static final int ic_status_circle_green = R.drawable.ic_status_circle_green;
    public static final int ic_status_circle_red = R.drawable.ic_status_circle_red;

    private DrawableIds6() {
    }
}
