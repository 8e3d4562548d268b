package unnamed;

/**
 * View ids that ReverificationLogsAdapter looks up, as the R of the app defines them.
 */
public final class LogIds {

    public static final int cafNumber = 2131362607;
    public static final int customerNameTV = 2131363127;
    public static final int mobileNumber = 2131365738;
    public static final int verificationDate = 2131369621;
    public static final int verificationStatus = 2131369622;

    private LogIds() {
    }
}
