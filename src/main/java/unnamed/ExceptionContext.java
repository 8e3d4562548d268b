/*
 * Coroutine context that carries a Throwable alongside a delegate context and forwards every
 * context operation to that delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext{
    /**
     * Read directly by code that receives this context; none of the context operations below use
     * it.
     */
    public final Throwable exception;

    private final CoroutineContext delegate;

    public ExceptionContext(Throwable exception, CoroutineContext delegate) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return delegate.fold(initial,function2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return delegate.get(key);
    }

    /**
     * minusKey and plus return the delegate's result as is, so the context they produce no longer
     * carries the exception.
     */
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return delegate.plus(coroutineContext);
    }
}
