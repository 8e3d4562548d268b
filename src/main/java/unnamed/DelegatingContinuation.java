/*
 * Wraps a continuation so it reports the supplied coroutine context instead of its own, while
 * resumeWith passes every result unchanged to the wrapped continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
final class DelegatingContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    private final Continuation<T> delegate;
    private final CoroutineContext context;

    public DelegatingContinuation(Continuation<? super T> continuation, CoroutineContext coroutineContext) {
        this.delegate = (Continuation<T>) continuation;
        this.context = coroutineContext;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        // Debug stack walks continue through the wrapped continuation only when it is itself a
        // stack frame; otherwise the frame chain ends here with null.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
