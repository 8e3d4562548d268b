/*
 * Both logging methods have empty bodies, so calls produce no output.
 */
package unnamed;

public class DebugLog {

    public static void log(String tag, String message, boolean isDebugEnabled) {

    }

    public static void logError(String tag, String message, boolean isDebugEnabled, Throwable tb) {

    }
}
