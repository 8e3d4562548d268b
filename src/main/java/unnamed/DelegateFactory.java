/*
 * A provider whose real source is set later. get() forwards to the current delegate, which returns
 * null until setDelegate() installs one. setDelegate() may succeed only once: it swaps in the
 * delegate under the lock, then hands it to the stored setter, which for factories from create()
 * does nothing.
 */
package unnamed;

class DelegateFactory<T> implements SimpleProvider<T> {
    private static final DelegateSetter<Object> SET_DELEGATE = tk -> { };
    private static final SimpleProvider<Object> UNINITIALIZED = () -> null;

    private DelegateSetter<T> delegateSetter;
    /**
     * The field is volatile so that a get() on another thread sees the delegate written in
     * setDelegate().
     */
    private volatile SimpleProvider<T> delegate;

    private DelegateFactory(DelegateSetter<T> delegateSetter, SimpleProvider<T> delegate) {
        this.delegateSetter = delegateSetter;
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return this.delegate.get();
    }

    void setDelegate(SimpleProvider<T> delegate) {
        // Only a factory still holding UNINITIALIZED accepts a delegate, so a second call throws
        // IllegalStateException.
        if (this.delegate != UNINITIALIZED)
            throw new IllegalStateException("provide() can be called only once.");
        DelegateSetter<T> delegateSetter;
        synchronized (this) {
            delegateSetter = this.delegateSetter;
            this.delegateSetter = null;
            this.delegate = delegate;
        }
        // The setter runs outside the lock, after get() can already see the new delegate.
        delegateSetter.accept(delegate);
    }

    static <T> DelegateFactory<T> create() {
        return new DelegateFactory<>(SET_DELEGATE, UNINITIALIZED);
    }
}
