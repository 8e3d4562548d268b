package unnamed;

/**
 * Settings of the app's log output: the tag its lines are written under.
 */
public final class LogConfig {

    public static final String TAG = "eCaf";

    private LogConfig() {
    }
}
