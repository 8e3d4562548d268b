/*
 * Emits 0, 1, 2 and so on to each subscriber, first after initialDelay and then every period in
 * unit. Each subscription gets its own TimerObserver, which is handed to the subscriber as its
 * Disposable and is also the periodic Runnable. Disposing it disposes the scheduled task and stops
 * emissions.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends ObservableBase<Long> {
    final long initialDelay;
    final long period;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, TaskScheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Long> valueObserver) {
        TimerObserver timerObserver = new TimerObserver(valueObserver);
        // onSubscribe comes before scheduling, so the subscriber may dispose before the first
        // tick. In that case setResource disposes the new task straight away.
        valueObserver.onSubscribe(timerObserver);
        TaskScheduler scheduler = this.scheduler;
        // A trampoline scheduler gets a dedicated worker, which becomes the resource. All other
        // schedulers use schedulePeriodicallyDirect.
        if (scheduler instanceof TrampolineScheduler) {
            TaskScheduler.Worker worker = scheduler.createWorker();
            timerObserver.setResource(worker);
            worker.schedulePeriodically(timerObserver, this.initialDelay, this.period, this.unit);
            return;
        }
        timerObserver.setResource(scheduler.schedulePeriodicallyDirect(timerObserver, this.initialDelay, this.period, this.unit));
    }

    static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        /**
         * Next value to emit. run reads and then increments it, so the first tick emits 0.
         */
        long count;
        final ValueObserver<? super Long> downstream;

        TimerObserver(ValueObserver<? super Long> valueObserver) {
            this.downstream = valueObserver;
        }

        @Override
        public void run() {
            if (get() != DisposableHelper.DISPOSED) {
                ValueObserver<? super Long> valueObserver = this.downstream;
                long current = this.count;
                this.count = 1 + current;
                valueObserver.onNext(Long.valueOf(current));
            }
        }

        public void setResource(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
