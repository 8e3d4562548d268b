/*
 * Hands out Disposables. fromRunnable checks the action with requireNonNull and wraps it, empty
 * returns the shared EmptyDisposable, and noop wraps an empty runnable.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class DisposableFactory {
    public static Disposable fromRunnable(Runnable runnable) {
        ObjectUtils.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable noop() {
        return fromRunnable(FunctionConstants.EMPTY_RUNNABLE);
    }
}
