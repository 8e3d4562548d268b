package unnamed;

/**
 * Drawable resources of the catalogue, upload and filter screens, as the R of the app defines them.
 */
public final class Drawables {

    public static final int btn_cornor_selected = R.drawable.btn_cornor_selected;
    public static final int gry_border = R.drawable.gry_border;
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_no_image = R.drawable.ic_no_image;
    public static final int ic_option_light = R.drawable.ic_option_light;
    public static final int ic_option_trans = R.drawable.ic_option_trans;
    public static final int textview_border = R.drawable.textview_border;
    public static final int upload = R.drawable.upload;

    private Drawables() {
    }
}
