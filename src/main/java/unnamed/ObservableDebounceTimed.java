/*
 * Debounces an upstream: every item restarts a timer on a scheduler worker, and an item reaches
 * the downstream only if no newer item arrives within timeout. DebounceSubscriber takes upstream
 * events and numbers each item with a running index. Each DebounceEmitter is the scheduled timer
 * for one item and calls back emit with that item's number. On completion the last pending item is
 * flushed before onComplete; on error it is dropped.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableDebounceTimed<T> extends UpstreamObservable<T, T> {
    final long timeout;
    final Scheduler scheduler;
    final TimeUnit unit;

    public ObservableDebounceTimed(ObservableSource<T> source, long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> valueObserver) {
        // Each subscription gets its own worker. Timer emissions run on that worker while terminal
        // events come from upstream, so calls to the downstream go through the SerializedObserver.
        this.source.subscribe(new DebounceSubscriber<>(new SerializedObserver<>(valueObserver), this.timeout, this.unit, this.scheduler.createWorker()));
    }

    static final class DebounceSubscriber<T> implements ValueObserver<T>, Disposable {
        final long timeout;
        final Scheduler.Worker worker;
        /**
         * The emitter for the pending item, or null before the first item. Only onNext assigns it,
         * and always with a DebounceEmitter.
         */
        Disposable timer;
        final TimeUnit unit;
        Disposable upstream;
        /**
         * Number of the latest item. It is volatile because emit reads it on the worker while
         * onNext writes it on the upstream thread.
         */
        volatile long index;
        boolean done;
        final ValueObserver<? super T> downstream;

        DebounceSubscriber(ValueObserver<? super T> valueObserver, long timeout, TimeUnit timeUnit, Scheduler.Worker worker) {
            this.downstream = valueObserver;
            this.timeout = timeout;
            this.unit = timeUnit;
            this.worker = worker;
        }

        /**
         * Forwards the value only if idx still equals index, which drops a timer that fired after
         * a newer item. Example: A gets 1, then B arrives and makes index 2; if A's timer was
         * already running, emit(1, A) sees 1 != 2 and does nothing.
         */
        void emit(long idx, T t, DebounceEmitter<T> debounceEmitter) {
            if (idx == this.index) {
                this.downstream.onNext(t);
                debounceEmitter.dispose();
            }
        }

        @Override // unnamed.Disposable
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override // unnamed.ValueObserver
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Disposing cancels the scheduled timer, and run() then flushes the pending item on
            // this thread. The fired flag lets the item through once, whichever of the timer or
            // this call gets there first.
            Disposable disposable = this.timer;
            if (disposable != null) {
                disposable.dispose();
            }
            DebounceEmitter<T> debounceEmitter = (DebounceEmitter<T>) disposable;
            if (debounceEmitter != null) {
                debounceEmitter.run();
            }
            this.downstream.onComplete();
            this.worker.dispose();
        }

        @Override // unnamed.ValueObserver
        public void onError(Throwable error) {
            if (this.done) {
                // A second terminal event cannot reach the downstream, so it goes to the
                // RxJavaPlugins error handler.
                RxJavaPlugins.onError(error);
                return;
            }
            // The pending item is discarded, not flushed, before the error is passed on.
            Disposable disposable = this.timer;
            if (disposable != null) {
                disposable.dispose();
            }
            this.done = true;
            this.downstream.onError(error);
            this.worker.dispose();
        }

        @Override // unnamed.ValueObserver
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            // Raising index first makes any older timer already in flight stale before its
            // replacement is scheduled.
            long idx = this.index + 1;
            this.index = idx;
            Disposable disposable = this.timer;
            if (disposable != null) {
                disposable.dispose();
            }
            DebounceEmitter<T> debounceEmitter = new DebounceEmitter<>(t, idx, this);
            this.timer = debounceEmitter;
            // setResource gives the scheduled task to the emitter, so disposing the emitter
            // cancels the task. If the emitter was already disposed, DisposableHelper.replace
            // disposes the task at once.
            debounceEmitter.setResource(this.worker.schedule(debounceEmitter, this.timeout, this.unit));
        }

        @Override // unnamed.ValueObserver
        public void onSubscribe(Disposable disposable) {
            // DisposableHelper.validate accepts only the first upstream Disposable, so the
            // downstream's onSubscribe is called once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    /**
     * The AtomicReference holds the scheduled task's Disposable. fired is kept separately, so
     * disposing the emitter cancels the timer but does not block a direct run().
     */
    static final class DebounceEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {
        final long index;
        final DebounceSubscriber<T> parent;
        final T value;
        final AtomicBoolean fired = new AtomicBoolean();

        DebounceEmitter(T t, long idx, DebounceSubscriber<T> debounceSubscriber) {
            this.value = t;
            this.index = idx;
            this.parent = debounceSubscriber;
        }

        @Override // unnamed.Disposable
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // java.lang.Runnable
        public void run() {
            // compareAndSet lets only the first run, whether from the timer or from onComplete,
            // call emit.
            if (this.fired.compareAndSet(false, true)) {
                this.parent.emit(this.index, this.value, this);
            }
        }

        public void setResource(Disposable disposable) {
            DisposableHelper.replace(this, disposable);
        }
    }
}
