package unnamed;

/**
 * A call made across a binder; BinderUtils may run it twice, the second time with the caller's
 * identity cleared.
 */
public interface BinderCallable<V> {
    V call();
}
