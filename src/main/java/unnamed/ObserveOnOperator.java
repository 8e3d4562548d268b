/*
 * Moves a reactive stream's signals onto a Scheduler worker. The inner subscribers put upstream
 * items into a bounded queue, or use the upstream's own fused queue. A serialized drain loop
 * running on the worker hands items downstream within the amount requested. subscribeActual picks
 * the conditional subscriber when the downstream can reject items and the plain one otherwise.
 * Both share BaseObserveOnSubscriber's state: the work counter inherited from the queue
 * subscription, requested, done/error and the fusion modes fixed in onSubscribe. Upstream is
 * refilled in batches of limit, three quarters of the prefetch, and the worker is disposed once a
 * terminal signal has been delivered.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

public final class ObserveOnOperator<T> extends SourceObservable<T, T> {
    final Scheduler scheduler;
    /**
     * When true, an error is held back until all queued items have been delivered. Otherwise it
     * cuts the queue short.
     */
    final boolean delayError;
    /**
     * Passed to each subscriber as its prefetch: both the first upstream request and the size of
     * its own queue.
     */
    final int bufferSize;

    public ObserveOnOperator(SourceFlowable<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Subscriber2<? super T> s) {
        // Each subscription gets its own worker, which the subscriber disposes on termination or
        // cancel.
        Scheduler.Worker worker = this.scheduler.createWorker();
        // A ConditionalSubscriber can refuse items through tryOnNext, so refused items must not
        // count against its request.
        if (s instanceof ConditionalSubscriber) {
            this.source.subscribe(new ConditionalObserveOnSubscriber(
                    (ConditionalSubscriber) s, worker, this.delayError, this.bufferSize));
        } else {
            this.source.subscribe(new ObserveOnSubscriber(s, worker, this.delayError, this.bufferSize));
        }

    }

    /**
     * The inherited int is the drain's work-in-progress counter. The queue methods let a
     * downstream that fused with this subscriber poll items directly instead of receiving them
     * through onNext.
     */
    abstract static class BaseObserveOnSubscriber<T> extends BasicIntQueueSubscription<T> implements FlowableSubscriber<T>, Runnable {
        final Scheduler.Worker worker;
        final boolean delayError;
        final int prefetch;
        /**
         * Replenishment batch size. For prefetch 128 it is 128 - (128 >> 2) = 96, so after 96
         * items are taken, 96 more are requested and no more than prefetch are ever outstanding.
         */
        final int limit;
        /**
         * Total downstream demand added by request(). The drain loops compare their emitted count
         * against it.
         */
        final AtomicLong requested = new AtomicLong();
        Subscription upstream;
        QueueBase<T> queue;
        /**
         * Volatile because cancel, onNext, onError or onComplete may run on other threads than the
         * drain running on the worker.
         */
        volatile boolean cancelled;
        volatile boolean done;
        /**
         * Written before the volatile done flag is set, so a drain that sees done true also sees
         * the error.
         */
        Throwable error;
        /**
         * 0 means this subscriber's own queue. 1 or 2 is the fusion mode the upstream granted in
         * onSubscribe, with queue set to the upstream itself.
         */
        int sourceMode;
        /**
         * Progress carried from one drain run to the next; the plain subscriber's poll also uses
         * it as its replenishment count.
         */
        long consumed;
        /**
         * True once the downstream has fused through requestFusion. run then only signals and the
         * downstream polls.
         */
        boolean outputFused;

        BaseObserveOnSubscriber(Scheduler.Worker worker, boolean delayError, int prefetch) {
            this.worker = worker;
            this.delayError = delayError;
            this.prefetch = prefetch;
            this.limit = prefetch - (prefetch >> 2);
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                // In mode 2 the upstream has already put the item in its own queue, and the call
                // only signals that data is ready, so t is not offered.
                if (this.sourceMode != 2) {
                    // The queue holds prefetch items and no more than that is requested, so a
                    // failed offer means upstream sent more than asked. The stream is then ended
                    // with an error.
                    if (!this.queue.offer(t)) {
                        this.upstream.cancel();
                        this.error = new MissingBackpressureException("Queue is full?!");
                        this.done = true;
                    }
                    // Drains even after an overflow so the error set above reaches the downstream.
                    this.drain();
                } else {
                    this.drain();
                }
            }

        }

        @Override
        public final void onError(Throwable e) {
            if (this.done) {
                // A terminal signal after done is not delivered downstream but handed to the
                // global error hook.
                RxJavaPlugins.onError(e);
            } else {
                this.error = e;
                this.done = true;
                this.drain();
            }

        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.drain();
            }

        }

        @Override
        public final void request(long n) {
            // validate rejects non-positive amounts before they touch the shared demand counter.
            if (SubscriptionHelper.validate(n)) {
                BackpressureUtil.getAndAddRequested(this.requested, n);
                this.drain();
            }

        }

        @Override
        public final void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                this.worker.dispose();
                // If no drain is running and downstream does not poll the queue itself, the queue
                // is cleared here. The increment also leaves the counter non-zero, so no drain is
                // ever scheduled again. A running drain clears the queue itself through
                // checkTerminated.
                if (this.getAndIncrement() == 0) {
                    if (!this.outputFused) {
                        this.queue.clear();
                    }
                }
            }

        }

        final void drain() {
            // Only the move from 0 schedules a run. Concurrent callers just raise the counter, and
            // the running loop sees the raised value and goes round again instead of a second run
            // starting.
            if (this.getAndIncrement() == 0) {
                this.worker.schedule(this);
            }

        }

        @Override
        public final void run() {
            // Output fusion wins over the source mode, because the downstream then pulls items
            // itself through poll.
            if (this.outputFused) {
                this.drainFused();
            } else if (this.sourceMode == 1) {
                this.drainAsync();
            } else {
                this.drainNormal();
            }

        }

        abstract void drainNormal();

        abstract void drainFused();

        abstract void drainAsync();

        /**
         * d must be read before the poll that produced empty. Then done plus an empty result means
         * nothing can still arrive.
         */
        final boolean checkTerminated(boolean d, boolean empty, Subscriber2<?> a) {
            if (this.cancelled) {
                this.clear();
                return true;
            } else {
                if (d) {
                    // With delayError the error or completion is only sent once the queue is
                    // drained. Otherwise an error is sent at once and the queue is discarded.
                    if (this.delayError) {
                        if (empty) {
                            // cancelled is set before signalling so later drains and cancel() do
                            // nothing further.
                            this.cancelled = true;
                            Throwable e = this.error;
                            if (e != null) {
                                a.onError(e);
                            } else {
                                a.onComplete();
                            }

                            this.worker.dispose();
                            return true;
                        }
                    } else {
                        Throwable e = this.error;
                        if (e != null) {
                            this.cancelled = true;
                            this.clear();
                            a.onError(e);
                            this.worker.dispose();
                            return true;
                        }

                        if (empty) {
                            this.cancelled = true;
                            a.onComplete();
                            this.worker.dispose();
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        @Override
        public final int requestFusion(int requestedMode) {
            // Only asynchronous output fusion (bit 2) is granted. Any other request gets 0, and
            // the downstream keeps receiving items through onNext.
            if ((requestedMode & 2) != 0) {
                this.outputFused = true;
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public final void clear() {
            this.queue.clear();
        }

        @Override
        public final boolean isEmpty() {
            return this.queue.isEmpty();
        }
    }

    static final class ConditionalObserveOnSubscriber<T> extends ObserveOnOperator.BaseObserveOnSubscriber<T> {
        final ConditionalSubscriber<? super T> downstream;
        long emitted;

        ConditionalObserveOnSubscriber(ConditionalSubscriber<? super T> actual, Scheduler.Worker worker, boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof QueueSubscription) {
                    QueueSubscription<T> f = (QueueSubscription) s;
                    // 7 is RxJava's ANY | BOUNDARY request: either sync or async fusion, with the
                    // boundary flag telling the source not to move its work across this thread
                    // hop.
                    int m = f.requestFusion(7);
                    // In sync mode the upstream queue already holds every item and ends with null.
                    // done is therefore set at once, and nothing is requested.
                    if (m == 1) {
                        this.sourceMode = m;
                        this.queue = f;
                        this.done = true;
                        this.downstream.onSubscribe(this);
                        return;
                    }

                    if (m == 2) {
                        this.sourceMode = m;
                        this.queue = f;
                        // The downstream subscribes before any request goes up, so it can fuse and
                        // request before the first item reaches a drain.
                        this.downstream.onSubscribe(this);
                        s.request((long) this.prefetch);
                        return;
                    }
                }

                // A queue sized to prefetch matches the prefetch requested just below.
                this.queue = new SpscArrayQueue<>(this.prefetch);
                this.downstream.onSubscribe(this);
                s.request((long) this.prefetch);
            }

        }

        @Override
        public T poll() throws Exception {
            // Used by a fused downstream. Every limit items polled, that many more are requested,
            // except in sync mode, where there is no upstream demand to refill.
            T v = (T) this.queue.poll();
            if (v != null && this.sourceMode != 1) {
                long e = this.emitted + 1L;
                if (e == (long) this.limit) {
                    this.emitted = 0L;
                    this.upstream.request(e);
                } else {
                    this.emitted = e;
                }
            }

            return v;
        }

        @Override
        void drainNormal() {
            int missed = 1;
            ConditionalSubscriber<? super T> a = this.downstream;
            QueueBase<T> q = this.queue;
            // Counters are copied to locals and written back only when a pass ends without new
            // work.
            long e = this.consumed;
            long emitted = this.emitted;

            while (true) {
                long r = this.requested.get();

                while (e != r) {
                    // done is read before polling; see checkTerminated.
                    boolean d = this.done;

                    Object v;
                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        RxErrorLogger.log(ex);
                        this.cancelled = true;
                        this.upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        this.worker.dispose();
                        return;
                    }

                    boolean empty = v == null;
                    if (this.checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // A refused item does not use up downstream demand, so e only grows on
                    // acceptance. emitted still counts it, because it did leave the upstream's
                    // buffer.
                    if (a.tryOnNext((T) v)) {
                        ++e;
                    }

                    ++emitted;
                    // With limit 96, the 96th item taken triggers request(96) upstream and
                    // restarts the count.
                    if (emitted == (long) this.limit) {
                        this.upstream.request(emitted);
                        emitted = 0L;
                    }
                }

                // When demand is used up, a finished, empty queue still completes the stream
                // without waiting for another request.
                if (e == r && this.checkTerminated(this.done, q.isEmpty(), a)) {
                    return;
                }

                // If no drain() call came in during this pass, subtract the work handled and stop
                // at zero. Otherwise loop again with the newer count.
                int w = this.get();
                if (missed == w) {
                    this.consumed = e;
                    this.emitted = emitted;
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }

        }

        @Override
        void drainFused() {
            int missed = 1;

            do {
                if (this.cancelled) {
                    return;
                }

                // done is read before the onNext(null) signal, so the downstream polls every item
                // queued before the terminal signal follows.
                boolean d = this.done;
                this.downstream.onNext(null);
                if (d) {
                    this.cancelled = true;
                    Throwable e = this.error;
                    if (e != null) {
                        this.downstream.onError(e);
                    } else {
                        this.downstream.onComplete();
                    }

                    this.worker.dispose();
                    return;
                }

                missed = this.addAndGet(-missed);
            } while (missed != 0);

        }

        @Override
        void drainAsync() {
            // Runs for sync source mode, where the queue is finite and never refilled by requests.
            int missed = 1;
            ConditionalSubscriber<? super T> a = this.downstream;
            QueueBase<T> q = this.queue;
            long e = this.consumed;

            while (true) {
                long r = this.requested.get();

                while (e != r) {
                    Object v;
                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        RxErrorLogger.log(ex);
                        this.cancelled = true;
                        this.upstream.cancel();
                        a.onError(ex);
                        this.worker.dispose();
                        return;
                    }

                    if (this.cancelled) {
                        return;
                    }

                    // A null from a sync queue marks its end, so it completes the stream rather
                    // than waiting.
                    if (v == null) {
                        this.cancelled = true;
                        a.onComplete();
                        this.worker.dispose();
                        return;
                    }

                    if (a.tryOnNext((T) v)) {
                        ++e;
                    }
                }

                if (this.cancelled) {
                    return;
                }

                // An empty sync queue after demand runs out is already the end, so completion
                // doesn't wait for another request.
                if (q.isEmpty()) {
                    this.cancelled = true;
                    a.onComplete();
                    this.worker.dispose();
                    return;
                }

                int w = this.get();
                if (missed == w) {
                    this.consumed = e;
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    missed = w;
                }
            }
        }
    }

    static final class ObserveOnSubscriber<T> extends ObserveOnOperator.BaseObserveOnSubscriber<T> {
        final Subscriber2<? super T> downstream;

        ObserveOnSubscriber(Subscriber2<? super T> actual, Scheduler.Worker worker, boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof QueueSubscription) {
                    QueueSubscription<T> f = (QueueSubscription) s;
                    int m = f.requestFusion(7);
                    if (m == 1) {
                        this.sourceMode = m;
                        this.queue = f;
                        this.done = true;
                        this.downstream.onSubscribe(this);
                        return;
                    }

                    if (m == 2) {
                        this.sourceMode = m;
                        this.queue = f;
                        this.downstream.onSubscribe(this);
                        s.request((long) this.prefetch);
                        return;
                    }
                }

                this.queue = new SpscArrayQueue<>(this.prefetch);
                this.downstream.onSubscribe(this);
                s.request((long) this.prefetch);
            }

        }

        @Override
        public T poll() throws Exception {
            T v = (T) this.queue.poll();
            if (v != null && this.sourceMode != 1) {
                // Same batching as the conditional poll, but counted in consumed.
                long p = this.consumed + 1L;
                if (p == (long) this.limit) {
                    this.consumed = 0L;
                    this.upstream.request(p);
                } else {
                    this.consumed = p;
                }
            }

            return v;
        }

        @Override
        void drainNormal() {
            int missed = 1;
            Subscriber2<? super T> a = this.downstream;
            QueueBase<T> q = this.queue;
            long e = this.consumed;

            while (true) {
                long r = this.requested.get();

                while (e != r) {
                    boolean d = this.done;

                    Object v;
                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        RxErrorLogger.log(ex);
                        this.cancelled = true;
                        this.upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        this.worker.dispose();
                        return;
                    }

                    boolean empty = v == null;
                    if (this.checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // Without tryOnNext every item counts against demand, so e tracks both demand
                    // used and the refill batch.
                    a.onNext((T) v);
                    ++e;
                    // Example: limit 96, requested 200. After 96 items, requested drops to 104, 96
                    // more are requested upstream, and e restarts at 0. An unbounded
                    // Long.MAX_VALUE request is left untouched.
                    if (e == (long) this.limit) {
                        if (r != Long.MAX_VALUE) {
                            r = this.requested.addAndGet(-e);
                        }

                        this.upstream.request(e);
                        e = 0L;
                    }
                }

                if (e == r && this.checkTerminated(this.done, q.isEmpty(), a)) {
                    return;
                }

                int w = this.get();
                if (missed == w) {
                    this.consumed = e;
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }

        }

        @Override
        void drainFused() {
            int missed = 1;

            do {
                if (this.cancelled) {
                    return;
                }

                boolean d = this.done;
                this.downstream.onNext(null);
                if (d) {
                    this.cancelled = true;
                    Throwable e = this.error;
                    if (e != null) {
                        this.downstream.onError(e);
                    } else {
                        this.downstream.onComplete();
                    }

                    this.worker.dispose();
                    return;
                }

                missed = this.addAndGet(-missed);
            } while (missed != 0);

        }

        @Override
        void drainAsync() {
            int missed = 1;
            Subscriber2<? super T> a = this.downstream;
            QueueBase<T> q = this.queue;
            long e = this.consumed;

            while (true) {
                long r;
                Object v;
                // e is never reset here, since a sync source needs no upstream refill.
                for (r = this.requested.get(); e != r; ++e) {
                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        RxErrorLogger.log(ex);
                        this.cancelled = true;
                        this.upstream.cancel();
                        a.onError(ex);
                        this.worker.dispose();
                        return;
                    }

                    if (this.cancelled) {
                        return;
                    }

                    // A null poll means the sync queue is finished.
                    if (v == null) {
                        this.cancelled = true;
                        a.onComplete();
                        this.worker.dispose();
                        return;
                    }

                    a.onNext((T) v);
                }

                if (this.cancelled) {
                    return;
                }

                if (q.isEmpty()) {
                    this.cancelled = true;
                    a.onComplete();
                    this.worker.dispose();
                    return;
                }

                int w = this.get();
                if (missed == w) {
                    this.consumed = e;
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    missed = w;
                }
            }
        }
    }
}
