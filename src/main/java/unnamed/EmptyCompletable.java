/*
 * Singleton Completable that completes each subscriber straight away through
 * EmptyDisposable.complete. The private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends Completable {
    public static final Completable INSTANCE = new EmptyCompletable();

    private EmptyCompletable() {
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
