/*
 * Stream operator that forwards only the values its predicate accepts. In normal mode each value
 * is tested in onNext. When fusion is negotiated, values are tested instead as the downstream
 * pulls them through poll.
 */
package unnamed;

public final class FilterOperator<T> extends UpstreamObservable<T, T> {
    final ValuePredicate<? super T> predicate;

    public FilterOperator(ValueSource<T> source, ValuePredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> valueObserver) {
        this.source.subscribe(new FilterSubscriber<T>(valueObserver, this.predicate));
    }

    static final class FilterSubscriber<T> extends FuseableObserverBase<T, T> {
        final ValuePredicate<? super T> predicate;

        FilterSubscriber(ValueObserver<? super T> valueObserver, ValuePredicate<? super T> predicate) {
            super(valueObserver);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // A nonzero sourceMode means the values sit in the fused queue. The null onNext only
            // signals the downstream to drain, and filtering happens in poll.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            // If the predicate throws, the stream is failed with that error and the value is
            // dropped.
            try {
                if (!this.predicate.test(t)) return;
            }
            catch (Throwable throwable) {
                this.fail(throwable);
                return;
            }
            this.downstream.onNext(t);
        }

        @Override
        public int requestFusion(int n) {
            // The fusion mode is settled by the base class helper. No filtering-specific logic is
            // added here.
            return this.fuseTransitively(n);
        }

        @Override
        public T poll() throws Exception {
            Object t;
            // Keeps pulling until a value passes or the queue is empty, which returns null. For
            // example, with the queue [1, 2, 3] and an even-number test, 1 is skipped and 2 is
            // returned.
            do {
                t = this.queue.poll();
            } while (t != null && !this.predicate.test((T) t));
            return (T) t;
        }
    }

}
