package unnamed;

/**
 * A single that emits only the given value then terminates successfully.
 *
 * @param <T> the value type emitted
 */
public final class JustSingle<T> extends BaseSingle<T> {

    final T value;

    public JustSingle(T value) {
        this.value = value;
    }

    /**
     * An empty disposable is signalled first, then the value is delivered synchronously on the
     * subscribing thread.
     */
    @Override
    protected void subscribeActual(ResultObserver<? super T> s) {

        s.onSubscribe(DisposableFactory.empty());
        s.onSuccess(value);
    }
}
