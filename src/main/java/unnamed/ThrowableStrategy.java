package unnamed;

/**
 * How suppressed exceptions are recorded and how a throwable is printed
 * (StandardThrowableStrategy hands both to the platform's Throwable).
 */
abstract class ThrowableStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);

    public abstract void printStackTrace(Throwable throwable);
}
