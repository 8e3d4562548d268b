package unnamed;

/**
 * Drawable resources that ExifStampProcessor looks up, as the R of the app defines them.
 */
public final class ImageResources {

    public static final int airlogo = R.drawable.airlogo;

    private ImageResources() {
    }
}
