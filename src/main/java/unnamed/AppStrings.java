package unnamed;

/**
 * String resources of the plans network layer, as the R of the app defines them.
 */
public final class AppStrings {

    public static final int no_internet_msg = R.string.no_internet_msg;
    public static final int parsing_invalid_err_msg = R.string.parsing_invalid_err_msg;
    public static final int response_breached_msg = R.string.response_breached_msg;
    public static final int session_expired_msg = R.string.session_expired_msg;

    private AppStrings() {
    }
}
