package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Turns a transport failure into the status code that the listeners of the Retrofit path see.
 * 1201 is the app's "no internet" code, 1205 its "invalid response" code; the codes between them
 * are the other transient failures (timeout, secure connection, other I/O).
 */
public final class ErrorCodes {

    public static final int NO_INTERNET = 1201;
    public static final int TIMEOUT = 1202;
    public static final int SECURE_CONNECTION = 1203;
    public static final int IO_ERROR = 1204;
    public static final int INVALID_RESPONSE = 1205;

    private ErrorCodes() {
    }

    public static int resolveCode(Throwable error) {
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            return NO_INTERNET;
        }
        if (error instanceof SocketTimeoutException) {
            return TIMEOUT;
        }
        if (error instanceof SSLException) {
            return SECURE_CONNECTION;
        }
        if (error instanceof IOException) {
            return IO_ERROR;
        }
        return INVALID_RESPONSE;
    }
}
