package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnSubscribeSingle<T> extends BaseSingle<T> {

    final yo6<T> source;

    final ThrowingConsumer<? super p32> onSubscribe;

    
    public DoOnSubscribeSingle(yo6<T> source, ThrowingConsumer<? super p32> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(ResultObserver<? super T> observer) {
        source.a(new DoOnSubscribeObserver<T>(observer, onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements ResultObserver<T> {

        final ResultObserver<? super T> downstream;

        final ThrowingConsumer<? super p32> onSubscribeConsumer;

        boolean done;

        
        DoOnSubscribeObserver(ResultObserver<? super T> downstream, ThrowingConsumer<? super p32> onSubscribeConsumer) {
            this.downstream = downstream;
            this.onSubscribeConsumer = onSubscribeConsumer;
        }

        @Override
        public void onSubscribe(p32 d) {
            // The consumer runs before downstream hears of the subscription. If it throws, the
            // error is logged, the upstream is disposed, done is set, and EmptyDisposable.error
            // delivers the error in place of onSubscribe.
            try {
                onSubscribeConsumer.accept(d);
            } catch (Throwable e) {
                RxErrorLogger.log(e);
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
