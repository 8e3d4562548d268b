package unnamed;

/**
 * View ids that ProfileFragment looks up, as the R of the app defines them.
 */
public final class ProfileViewIds {

    public static final int agentNameET = R.id.agentNameET;
    public static final int bmd_registration = R.id.bmd_registration;
    public static final int olmIdET = R.id.olmIdET;
    public static final int profilePic = R.id.profilePic;
    public static final int storeAddress = R.id.storeAddress;
    public static final int toolbar = R.id.toolbar;
    public static final int verification = R.id.verification;

    private ProfileViewIds() {
    }
}
