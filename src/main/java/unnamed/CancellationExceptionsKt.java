/*
 * Creates a CancellationException with a message and sets its cause through initCause, since that
 * exception type has no constructor that takes a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationExceptionsKt {
    public static final CancellationException createCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
