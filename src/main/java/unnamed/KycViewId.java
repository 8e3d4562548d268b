package unnamed;

/**
 * View ids that ImageKycAdapter looks up, as the R of the app defines them.
 */
public final class KycViewId {

    public static final int image_add = 2131364518;

    private KycViewId() {
    }
}
