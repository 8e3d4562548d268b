/*
 * Relays one upstream outcome to a downstream observer: onSuccess and onError are forwarded
 * unchanged. The Disposable from onSubscribe goes to DisposableHelper.e, together with the
 * AtomicReference given at construction, and not to the downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposableObserver<T>
implements ResultObserver<T> {
    final AtomicReference<Disposable> disposableRef;
    final ResultObserver<? super T> downstream;

    public AtomicDisposableObserver(AtomicReference<Disposable> atomicReference, ResultObserver<? super T> resultObserver) {
        this.disposableRef = atomicReference;
        this.downstream = resultObserver;
    }

    @Override
    public void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The downstream gets no onSubscribe call from this class; the subscription is only passed
        // on with the shared reference.
        DisposableHelper.e(this.disposableRef, disposable);
    }

    @Override
    public void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}
