package unnamed;

/**
 * Makes a provider hand out one shared instance: the first get() asks the delegate, and every
 * later get() returns that same instance. Safe to call from several threads.
 */
public final class DoubleCheck<T> implements ValueProvider<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile ValueProvider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(ValueProvider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is not needed any more once the instance is known.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Wraps the delegate, unless it is already a shared provider.
     */
    @SuppressWarnings("unchecked")
    public static <T> ValueProvider<T> provider(ValueProvider<? extends T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        if (delegate instanceof DoubleCheck) {
            return (ValueProvider<T>) delegate;
        }
        return new DoubleCheck<>((ValueProvider<T>) delegate);
    }
}
