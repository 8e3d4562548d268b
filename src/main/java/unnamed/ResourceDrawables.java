package unnamed;

/**
 * Drawable resources that BoosterFragment looks up, as the R of the app defines them.
 */
public final class ResourceDrawables {

    public static final int ic_left_arrow = R.drawable.ic_left_arrow;

    private ResourceDrawables() {
    }
}
