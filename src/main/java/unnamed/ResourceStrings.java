package unnamed;

import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;

/**
 * Strings of the app's resources for code that has no context at hand.
 */
public final class ResourceStrings {

    public static final int parsing_err_msg = R.string.parsing_err_msg;

    private ResourceStrings() {
    }

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }
}
