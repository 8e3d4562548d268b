package unnamed;

/**
 * Animation ids, as the R of the app defines them.
 */
public final class AnimIds {

    public static final int fade_out = R.anim.fade_out;
    public static final int trans_left_in = R.anim.trans_left_in;
    public static final int trans_zoom_enter = R.anim.trans_zoom_enter;

    private AnimIds() {
    }
}
