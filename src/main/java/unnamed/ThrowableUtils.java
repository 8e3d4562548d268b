/*
 * Rethrows the throwable held by a ThrowingEmitter, checked or not, without wrapping it; any other
 * emitter returns normally.
 */
package unnamed;

final class ThrowableUtils {

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable error)
            throws T {
        throw (T) error;
    }

    public static final void rethrowFailure(Emitter<?> emitter) {
        try {
            if (emitter instanceof ThrowingEmitter) {
                throw ((ThrowingEmitter) emitter).throwable;
            }
        } catch (Throwable e) {
            // rethrow always throws, so its declared return value is never produced.
            throw rethrow(e);
        }
    }
}
