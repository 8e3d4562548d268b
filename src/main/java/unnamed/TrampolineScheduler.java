/*
 * Runs tasks on the calling thread. The scheduler runs scheduleNow tasks at once and runs
 * scheduleDelayed tasks after blocking the caller for the delay. Each worker keeps a priority
 * queue ordered by execution time, then by submission counter. The enqueue that finds the wip
 * counter at zero drains the queue, including tasks added by the tasks it runs; any other enqueue
 * only adds its task and gets a handle that removes it. Delayed worker tasks are wrapped in
 * SleepingRunnable, which sleeps until their time.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends TaskScheduler {

    static final class SleepingRunnable implements Runnable {

        private final Runnable delegate;

        private final TrampolineWorker parent;

        private final long execTime;

        SleepingRunnable(Runnable delegate, TrampolineWorker parent, long execTime) {
            this.delegate = delegate;
            this.parent = parent;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // The worker's flag is checked before the sleep and again after, so disposing the
            // worker during the sleep stops the task.
            if (!parent.disposed) {

                long t = parent.now(TimeUnit.MILLISECONDS);
                long execTime = this.execTime;
                // Sleeps only for the remaining time: with execTime 1500 and now 1200 it sleeps
                // 300 ms, and a time already past runs at once.
                if (execTime > t) {

                    try {
                        Thread.sleep(execTime - t);
                    } catch (InterruptedException ex) {
                        // The interrupt flag is restored and reported, and the task is not run.
                        Thread.currentThread().interrupt();
                        PluginHooks.reportError(ex);

                        return;
                    }
                }

                if (!parent.disposed) {
                    delegate.run();
                }
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {
        final Runnable runnable;

        final long execTime;

        final int counter;

        /**
         * Set by DisposeTask; the drain loop skips a polled task whose flag is set.
         */
        volatile boolean disposed;

        TimedRunnable(Runnable runnable, Long execTime, int counter) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.counter = counter;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Earlier execTime runs first, and ties fall to the counter, so tasks due at the same
            // time run in submission order.
            int result = ObjectUtils.compareLongs(execTime, o.execTime);
            if (result == 0) {

                return ObjectUtils.compareInts(counter, o.counter);
            }
            return result;
        }
    }

    static final class TrampolineWorker extends TaskWorker {
        final PriorityBlockingQueue<TimedRunnable> queue;

        private final AtomicInteger wip;
        final AtomicInteger counter;

        volatile boolean disposed;

        TrampolineWorker() {
            this.queue = new PriorityBlockingQueue<>();
            this.wip = new AtomicInteger();
            this.counter = new AtomicInteger();
        }

        @Override
        public Disposable scheduleNow(Runnable execute) {
            // Due now, so it runs ahead of any delayed task with a later time.
            return enqueue(execute, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
            // For a delay of 2 seconds, execTime is now plus 2000 ms, which is both the sort key
            // and the time SleepingRunnable waits for.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        Disposable enqueue(Runnable execute, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(execute, execTime, counter.incrementAndGet());

            queue.add(timedRunnable);

            // The thread that moves wip from 0 becomes the drain loop. Calls made from inside a
            // running task find wip above zero and only queue, so their tasks run after the
            // current one returns instead of nesting.
            if (wip.getAndIncrement() == 0) {
                // missed counts the enqueues the loop has taken on. When the queue is empty it
                // subtracts them from wip, and a nonzero result means more enqueues came in, so
                // the loop polls again.
                int missed = 1;
                for (; ; ) {

                    if (disposed) {
                        // A disposed worker drops everything still queued and stops draining.
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.runnable.run();
                    }
                }
            } else {
                // The tasks are executing at the moment so we simply enqueue and return
                // async dispose by marking the enqueued instance
                return DisposableFactory.fromRunnable(new DisposeTask(timedRunnable));
            }
        }

        @Override
        public void dispose() {
            // Only sets the flag; enqueue checks it on entry, and the drain loop checks it before
            // each poll.
            this.disposed = true;
        }

        final class DisposeTask implements Runnable {
            final TimedRunnable timedRunnable;

            DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag is set before removal, so a task already polled but not yet run is
                // still skipped.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    /**
     * The singleton instance.
     */
    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override
    public Disposable scheduleNow(Runnable runnable) {
        // Runs the hook-wrapped task directly on the caller's thread; nothing is left to cancel,
        // hence the empty disposable.
        PluginHooks.wrapRunnable(runnable).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; on interrupt the task is not run.
            unit.sleep(delay);
            PluginHooks.wrapRunnable(runnable).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            PluginHooks.reportError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    TrampolineScheduler() {
    }

    /**
     * The singleton instance.
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public TaskWorker createWorker() {
        // Each worker has its own queue and counters, so tasks on different workers are not
        // ordered relative to each other.
        return new TrampolineWorker();
    }
}
