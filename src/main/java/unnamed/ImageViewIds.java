package unnamed;

/**
 * View ids that ImageAdapter looks up, as the R of the app defines them.
 */
public final class ImageViewIds {

    public static final int image_add = 2131364518;

    private ImageViewIds() {
    }
}
