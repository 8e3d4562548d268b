package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnSubscribeSingle<T> extends Single<T> {

    final SingleSource<T> source;

    final ThrowingConsumer<? super Disposable> onSubscribe;

    
    public DoOnSubscribeSingle(SingleSource<T> source, ThrowingConsumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnSubscribeObserver<T>(observer, onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements SingleObserver<T> {

        final SingleObserver<? super T> downstream;

        final ThrowingConsumer<? super Disposable> onSubscribeConsumer;

        boolean done;

        
        DoOnSubscribeObserver(SingleObserver<? super T> downstream, ThrowingConsumer<? super Disposable> onSubscribeConsumer) {
            this.downstream = downstream;
            this.onSubscribeConsumer = onSubscribeConsumer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The consumer runs before downstream hears of the subscription. If it throws, the
            // error is logged, the upstream is disposed, done is set, and EmptyDisposable.error
            // delivers the error in place of onSubscribe.
            try {
                onSubscribeConsumer.accept(d);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                done = true;
                d.dispose();
                EmptyDisposable.error(e, downstream);
                return;
            }
            // Reached only when the consumer returned normally.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            if (done) {
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            // Once done is set, downstream has already had its terminal error, so late errors go
            // to RxJavaPlugins.onError instead.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            downstream.onError(e);
        }
    }
}
