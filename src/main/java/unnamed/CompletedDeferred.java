package unnamed;

/**
 * A deferred value that is completed from outside, with a value or with an error.
 */
final class CompletedDeferred<T> extends TreeNode implements ErrorFilteringObserver<T> {
    public CompletedDeferred(CoroutineJob2 parent) {
        super(true);
        initJob(parent);
    }

    @Override
    public boolean handleError(Throwable throwable) {
        return this.completeInternal(new d41(throwable, false, 2, null));
    }

    @Override
    public boolean complete(T value) {
        return this.completeInternal(value);
    }

    @Override
    public Object await(b91<? super T> $completion) {
        return this.awaitInternal((b91) $completion);
    }

    @Override
    public boolean isCompleted() {
        return super.isCompleted();
    }
}
