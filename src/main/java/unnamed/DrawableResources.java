package unnamed;

/**
 * Drawable resources of the end-user KYC declaration and the plan cards, as the R of the app defines them.
 */
public final class DrawableResources {

    public static final int bg_mypack = R.drawable.bg_mypack;
    public static final int bg_mypack_active = R.drawable.bg_mypack_active;
    public static final int button_disabled_end_kyc = R.drawable.button_disabled_end_kyc;

    private DrawableResources() {
    }
}
