/*
 * Emits the first item from the source, then drops every item until a timer on the scheduler's
 * worker fires after timeout and reopens the gate. The observer serves as the downstream's
 * disposable and as the Runnable the worker runs, and as an AtomicReference it holds the pending
 * timer handle. With a one-second timeout and items at 0, 0.3 and 1.2 seconds, the first and third
 * items pass.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableThrottleFirstTimed<T> extends UpstreamObservable<T, T> {
    final long timeout;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public ObservableThrottleFirstTimed(ValueSource<T> source, long timeout, TimeUnit unit, TaskScheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new ThrottleFirstObserver<T>(new SerializedValueObserver<T>(observer), timeout, unit, scheduler.createWorker()));
    }

    static final class ThrottleFirstObserver<T> extends AtomicReference<DisposableHandle> implements ValueObserver<T>, DisposableHandle, Runnable {

        final ValueObserver<? super T> downstream;
        final long timeout;
        final TimeUnit unit;
        final TaskScheduler.Worker worker;
        DisposableHandle upstream;

        /**
         * Volatile because run() clears it on the worker thread while onNext reads it on the
         * upstream thread.
         */
        volatile boolean throttled;
        /**
         * Once set, later items are ignored, a repeated onComplete does nothing, and a later error
         * goes to GlobalErrorHandler instead of downstream.
         */
        boolean done;

        ThrottleFirstObserver(ValueObserver<? super T> downstream,
                              long timeout, TimeUnit unit, TaskScheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!throttled && !done) {
                throttled = true;
                downstream.onNext(t);

                // Any earlier timer handle held in this reference is disposed before the next
                // timer is scheduled.
                DisposableHandle r = get();
                if (r != null) {
                    r.dispose();
                }

                DisposableHelper.e(this, worker.schedule(this, timeout, unit));
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                GlobalErrorHandler.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
                worker.dispose();
            }
        }

        @Override
        public void dispose() {
            // Disposing both stops the source and the worker that runs the reset timer.
            upstream.dispose();
            worker.dispose();
        }

        // Runs after the timeout and lets the next item through again.
        @Override
        public void run() {
            throttled = false;
        }
    }
}
