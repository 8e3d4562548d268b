/*
 * Lets a single-value source fall back to another source on error. subscribeActual subscribes the
 * original source with a ResumeNextObserver. That observer forwards success downstream; on error
 * it asks resumeFunction for a replacement source and subscribes that source with an
 * AtomicDisposableObserver built from this observer and the same downstream.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeNext<T> extends BaseSingle<T> {

    final SingleValueSource<? extends T> downstreamSource;

    final ThrowingFunction<? super Throwable, ? extends SingleValueSource<? extends T>> resumeFunction;

    public SingleResumeNext(SingleValueSource<? extends T> source, ThrowingFunction<? super Throwable, ? extends SingleValueSource<? extends T>> resumeFunction) {
        this.downstreamSource = source;
        this.resumeFunction = resumeFunction;
    }


    @Override
    protected void subscribeActual(ResultObserver<? super T> downstream){
        downstreamSource.subscribe(new ResumeNextObserver<>(downstream, resumeFunction));
    }

    static final class ResumeNextObserver<T>
    extends AtomicReference<DisposableResource>
    implements ResultObserver<T>, DisposableResource {

        final ResultObserver<? super T> downstream;

        final ThrowingFunction<? super Throwable, ? extends SingleValueSource<? extends T>> resumeFunction;

        ResumeNextObserver(ResultObserver<? super T> downstream, ThrowingFunction<? super Throwable, ? extends SingleValueSource<? extends T>> resumeFunction) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // Downstream learns of the subscription only when DisposableHelper.o accepts d. The
            // observer itself is handed downstream instead of d, so later disposal goes through
            // this reference.
            if (DisposableHelper.o(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // A successful value passes through unchanged. resumeFunction is consulted only on
            // error.
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            SingleValueSource<? extends T> source;

            try {
                // A null return from resumeFunction becomes an exception here, so it takes the
                // same path as a function that throws.
                source = NullChecks.requireNonNull(resumeFunction.apply(e), "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                RxErrorLogger.throwIfFatal(ex);
                // The original error and the failure from resumeFunction are combined, so
                // downstream receives both, and the fallback is not subscribed.
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // The fallback observer receives this observer, which ties the fallback subscription
            // to the same reference that dispose passes to DisposableHelper.a.
            source.subscribe(new AtomicDisposableObserver<T>(this, downstream));
        }

        @Override
        public void dispose() {
            DisposableHelper.a(this);
        }
    }
}
