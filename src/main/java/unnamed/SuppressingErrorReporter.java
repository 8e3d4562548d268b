/*
 * Failure strategy that prints each error's stack trace to standard error and attaches secondary
 * errors with Throwable.addSuppressed.
 */
package unnamed;

final class SuppressingErrorReporter extends SuppressionStrategy {
    @Override
    public final void logFailure(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public final void attachSuppressed(Throwable error, Throwable suppressed) {
        error.addSuppressed(suppressed);
    }
}
