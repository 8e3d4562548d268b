/*
 * Wraps a qd8 so that the delegate's get() runs until it first returns. From then on the stored
 * result is handed back on every call, and a null result is cached as well.
 */
package unnamed;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class MemoizedSupplier<T> implements qd8<T>, Serializable {
    private final qd8<T> delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
     */
    private transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    @NullableDecl
    private transient T value;

    MemoizedSupplier(qd8<T> delegate) {
        this.delegate = pd8.b(delegate);
    }

    @Override
    public T get() {
        // Double-checked locking: the lock is taken only before initialization. If delegate.get()
        // throws, initialized stays false and the next call retries.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object target =
                initialized
                        ? "<supplier that returned " + value + ">"
                        : delegate;
        return "Suppliers.memoize(" + target + ")";
    }
}
