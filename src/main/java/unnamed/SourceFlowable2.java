/*
 * Turns a ValueSource into a flow: each subscriber gets its own ScalarSubscriber, a
 * DeferredScalarSubscription that delivers at most one value once it is requested. Cancelling that
 * subscription also disposes the upstream resource.
 */
package unnamed;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

public final class SourceFlowable2<T> extends SourceFlowable<T> {
    final ValueSource<T> source;

    public SourceFlowable2(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber2<? super T> s) {
        this.source.subscribe(new ScalarSubscriber<>(s));
    }

    static final class ScalarSubscriber<T> extends DeferredScalarSubscription<T> implements ValueObserver<T> {
        DisposableResource upstream;

        ScalarSubscriber(Subscriber2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void cancel() {
            super.cancel();
            this.upstream.dispose();
        }
    }
}
