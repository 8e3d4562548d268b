/*
 * Main dispatcher that reports an initialization failure. Every dispatch, delay and timeout call
 * ends in throwInitFailure, which throws, so any code that reaches the main dispatcher fails with
 * the stored cause and message. getImmediate returns this same object, so immediate dispatch fails
 * in the same way.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

final class FailedMainDispatcher extends MainDispatcher implements Delay{
    private final Throwable cause;
    private final String message;

    public FailedMainDispatcher(Throwable th, String str) {
        this.cause = th;
        this.message = str;
    }

    private final Void throwInitFailure() {
        // Without a cause, the failure is reported by MainDispatchers.throwMissingDispatcher. The
        // throw after it covers the case where that call returns.
        if (this.cause == null) {
            MainDispatchers.throwMissingDispatcher();
            throw new KotlinNothingValueException();
        }
        // A message, when present, is added after a period: message "x" gives "Module with the
        // Main dispatcher had failed to initialize. x".
        String str = "";
        if (this.message != null) {
            String withPrefix = Intrinsics.stringPlus(". ", this.message);
            if (withPrefix != null) {
                str = withPrefix;
            }
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Module with the Main dispatcher had failed to initialize", str), this.cause);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // Even the dispatch-needed check throws, so nothing can be dispatched through this object.
        throwInitFailure();
        throw new KotlinNothingValueException();
    }

    @Override
    public MainDispatcher getImmediate() {
        return this;
    }

    public Void rejectDispatch(CoroutineContext coroutineContext, Runnable runnable) {
        throwInitFailure();
        throw new KotlinNothingValueException();
    }

    public Void rejectScheduleResume(long timeMillis, CancellableResumable<? super KotlinUnit> cancellableResumable) {
        throwInitFailure();
        throw new KotlinNothingValueException();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableResumable cancellableResumable) {
        rejectScheduleResume(timeMillis, cancellableResumable);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        throwInitFailure();
        throw new KotlinNothingValueException();
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        rejectDispatch(coroutineContext, runnable);
    }

    @Override
    public String toString() {
        // Prints Dispatchers.Main[missing] when there is no cause, and adds ", cause=" followed by
        // the cause when there is one.
        return "Dispatchers.Main[missing" + (this.cause != null ? Intrinsics.stringPlus(", cause=", this.cause) : "") + ']';
    }
}
