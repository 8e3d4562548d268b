/*
 * Sends messages at verbose, debug, info and warn levels to android.util.Log under the TAG
 * constant; getDefault hands out one shared, lazily made instance.
 */
package unnamed;

import android.util.Log;

/**
 * Writes AppLogger2's lines to android.util.Log under one tag.
 */
public class LogSink {
    private static final String TAG = "FirebasePerformance";
    private static LogSink defaultSink;

    /**
     * Synchronized so that two threads calling first cannot each create a sink.
     */
    public static synchronized LogSink getDefault() {
        if (defaultSink == null) {
            defaultSink = new LogSink();
        }
        return defaultSink;
    }

    void verbose(String message) {
        Log.v(TAG, message);
    }

    void debug(String message) {
        Log.d(TAG, message);
    }

    void info(String message) {
        Log.i(TAG, message);
    }

    void warn(String message) {
        Log.w(TAG, message);
    }
}
