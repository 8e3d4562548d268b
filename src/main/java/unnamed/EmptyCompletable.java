package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends CompletableBase {
    /**
     * Stateless singleton. Every subscriber completes immediately.
     */
    public static final CompletableBase INSTANCE = new EmptyCompletable();

    private EmptyCompletable() {
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        EmptyDisposable.a(observer);
    }
}
