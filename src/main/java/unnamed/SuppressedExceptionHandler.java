/*
 * Attaches one throwable to another as suppressed, through Throwable.addSuppressed.
 */
package unnamed;

final class SuppressedExceptionHandler extends ThrowableSuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressedException) {
        throwable.addSuppressed(suppressedException);
    }
}
