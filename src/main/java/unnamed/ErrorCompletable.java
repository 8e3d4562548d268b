/*
 * Completable that fails at once for every subscriber: each subscription gets an empty disposable
 * through onSubscribe, then onError with the same stored error, and it never completes.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorCompletable extends Completable {
    final Throwable error;

    public ErrorCompletable(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.error(this.error, observer);
    }
}
