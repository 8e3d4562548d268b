package unnamed;

import android.util.Log;

public class Log2 {

    private static Logger2 logger;
    private static final Logger2 defaultLogger = new DefaultLogger();

    /**
     * Debug log message
     *
     * @param tag tag
     * @param msg log message
     */
    public static void debug2(String tag, String msg) {
        // isLoggable always returns false, so debug and verbose calls never reach the logger.
        if (null != msg && isLoggable()) {
            getLogger().debug(tag, msg);
        }
    }

    /**
     * Verbose log message
     *
     * @param tag tag
     * @param msg log message
     * @param tr  exception
     */
    public static void verbose2(String tag, String msg, Exception tr) {
        if (null != msg && isLoggable()) {
            getLogger().verbose(tag, msg, tr);
        }
    }

    /**
     * Error log message
     *
     * @param tag tag
     * @param msg log message
     * @param tr  exception
     */
    public static void error2(String tag, String msg, Exception tr) {
        // A non-null message lets an error through regardless of isLoggable, but a non-null
        // exception is always required.
        if ((null != msg || isLoggable()) && null != tr) {
            getLogger().error(tag, msg, tr);
        }
    }

    private static Logger2 getLogger() {
        // logger is never assigned in this class, so DefaultLogger is used.
        return logger == null ? defaultLogger : logger;
    }

    public static boolean isLoggable() {
        return false;
    }

    // Messages are discarded.
    private static void logInternal(int severity, String tag, String msg, Throwable tr) {
    }


    public static class DefaultLogger extends AbstractLogger {

        /**
         * DefaultLogger forwards to logInternal, which discards every message.
         */
        public void error(String tag, String msg, Throwable tr) {
            logInternal(Log.ERROR, tag, msg, tr);
        }

        public void verbose(String tag, String msg, Throwable tr) {
            logInternal(Log.VERBOSE, tag, msg, tr);
        }

    }

    public abstract static class AbstractLogger implements Logger2 {

        /**
         * Debug messages are logged as verbose entries.
         */
        public void debug(String tag, String msg) {
            // Routed through verbose2, so the same null-message and isLoggable checks apply.
            verbose2(tag, msg, null);
        }
    }

    public interface Logger2 {

        public void debug(String tag, String msg);

        public void error(String string, String message, Throwable throwable);

        public void verbose(String tag, String msg, Throwable tr);

    }
}
