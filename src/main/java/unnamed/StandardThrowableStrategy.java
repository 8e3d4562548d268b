/*
 * Implements the throwable strategy by delegating directly to Throwable's own addSuppressed and
 * printStackTrace.
 */
package unnamed;

final class StandardThrowableStrategy extends ThrowableStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable2) {
        throwable.addSuppressed(throwable2);
    }

    @Override
    public final void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
