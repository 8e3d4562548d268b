/*
 * Subscribes to an upstream Flowable on a scheduler worker, so the subscription, and any work the
 * source does synchronously inside it, runs on that worker's thread. subscribeActual gives the
 * downstream a SubscribeOnSubscriber and then schedules it; when the worker runs it, it records
 * its thread and subscribes to the source. Demand requested before the upstream Subscription
 * arrives builds up in an AtomicLong and is flushed once that Subscription is set. Terminal events
 * and cancellation dispose the worker.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnFlowable<T> extends SourceObservable<T, T> {

    final Scheduler scheduler;

    final boolean nonScheduledRequests;

    public SubscribeOnFlowable(Flowable<T> source, Scheduler scheduler, boolean nonScheduledRequests) {
        super(source);
        this.scheduler = scheduler;
        this.nonScheduledRequests = nonScheduledRequests;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Scheduler.Worker worker = scheduler.createWorker();

        SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<T>(s, worker, source, nonScheduledRequests);
        // The downstream receives its Subscription before the worker is scheduled, so it may
        // request or cancel before the source is subscribed; such requests wait in requested.
        s.onSubscribe(sos);

        worker.schedule(sos);
    }

    static final class SubscribeOnSubscriber<T> extends AtomicReference<Thread> implements FlowableSubscriber< T >, Subscription, Runnable {

        final Subscriber<? super T> downstream;

        final Scheduler.Worker worker;

        final AtomicReference<Subscription> upstream;

        final AtomicLong requested;

        Publisher<T> source;

        final boolean nonScheduled;

        SubscribeOnSubscriber(Subscriber<? super T> actual, Scheduler.Worker worker, Publisher<T> source, boolean requestOn) {
            this.downstream = actual;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<Subscription>();
            this.requested = new AtomicLong();
            // The stored flag is the negation of the argument. Passing true makes requestUpstream
            // route requests from other threads through the worker, and passing false makes it
            // call upstream directly.
            this.nonScheduled = !requestOn;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                // Drains any demand made before the upstream arrived and resets it to zero, so the
                // same amount is never requested twice.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                Subscription s = upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // Re-reads after adding. If onSubscribe set upstream between the first read
                    // and the add, its drain may have missed this amount, so it is drained here;
                    // getAndSet(0) makes sure only one side issues it.
                    BackpressureHelper.add(requested, n);

                    s = upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        void requestUpstream(final long n, final Subscription s) {
            // A request runs directly when requests are not scheduled, or when it comes from the
            // worker thread recorded by run. Otherwise it is posted to the worker: for example,
            // request(5) from another thread becomes an UpstreamRequest that runs on the worker.
            if (nonScheduled || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.schedule(new UpstreamRequest(s, n));
            }
        }

        @Override
        public void cancel() {
            // Cancels the current upstream, or marks the slot cancelled so that a later
            // onSubscribe cancels the incoming Subscription, then stops the worker.
            SubscriptionHelper.cancel(upstream);
            worker.dispose();
        }

        @Override
        public void run() {
            // The thread is recorded before subscribing so that requests made synchronously during
            // subscribe count as on-thread. source is nulled before the call so the subscriber no
            // longer holds it.
            lazySet(Thread.currentThread());
            Publisher<T> src = source;
            source = null;
            src.subscribe(this);
        }

        /**
         * Carries one deferred request amount so it can be issued on the worker thread.
         */
        static final class UpstreamRequest implements Runnable {
            final Subscription subscription;
            final long n;

            UpstreamRequest(Subscription subscription, long n) {
                this.subscription = subscription;
                this.n = n;
            }

            @Override
            public void run() {
                subscription.request(n);
            }
        }
    }
}
