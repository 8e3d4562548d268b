/*
 * Fires an HTTP request to a fixed endpoint on a new background thread, so the caller never waits
 * on the network. The endpoint is assembled from a format string and three constant path segments.
 * URL-building and I/O exceptions are ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ExceptionReporter {

    public static void reportError(String tag, String msg, boolean secondaryFlag, Throwable t) {

        String shortMessage = msg;

        if (!AppUtils2.isBlank(msg)) {
            String[] tokens = msg.split(":");

            if (tokens.length > 0) {
                shortMessage = tokens[0];
            }
        }

        try {
            URL url = null;
            String MY_CLASS = "MyClass";
            String MY_METHOD = "MyMethod";
            String BAD_FILE = "could-not-open-badfile";
            // The three %s slots are filled in order with the class, method and file constants as
            // path segments.
            String format = "http://exception.fakeurl.com/%s/%s/%s";

            try {
                url = new URL(String.format(format, MY_CLASS,
                        MY_METHOD, BAD_FILE));
            } catch (MalformedURLException e) {
                // Do nothing
            }

            // Copied into a final local because the anonymous Runnable can only capture
            // effectively final variables, and url is reassigned above.
            final URL endpoint = url;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection connection = null;

                    try {
                        connection = (HttpURLConnection) endpoint.openConnection();
                        connection.connect();
                        // Reading the response code forces the request to be sent and the status
                        // line to be read; the body is never consumed.
                        connection.getResponseCode();
                    } catch (IOException e) {
                        // Do nothing
                    } finally {
                        // connection stays null when openConnection throws, so the guard skips
                        // disconnecting in that case.
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            // Do nothing
        }
    }

    public static void logDebug(String tag, String msg, boolean secondaryFlag) {
    }

    public static void logWarning(String tag, String msg, boolean secondaryFlag) {
    }
}
