package unnamed;

/**
 * Integer resources of the app's screens, as the R of the app defines them.
 */
public final class UiResources {

    public static final int toast_offset_y = R.integer.toast_offset_y;

    private UiResources() {
    }
}
