package unnamed;

/**
 * Animation resources of the styled dialogs' image pulse, as the R of the app defines them.
 */
public final class AnimResources {

    public static final int md_styled_zoom_in = R.anim.md_styled_zoom_in;
    public static final int md_styled_zoom_out = R.anim.md_styled_zoom_out;

    private AnimResources() {
    }
}
