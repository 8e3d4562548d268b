/*
 * Lets a dispatcher resume a suspended continuation after a delay, and run a block once a timeout
 * passes.
 */
package unnamed;

public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    public final class DelayHelper {
        // Timeouts are handed to the shared default delay
        public static DisposableHandle invokeOnTimeout(Delay $this, long timeMillis, Runnable block, CoroutineContext context) {
            // The Delay passed as $this is not consulted; every call goes to
            // DefaultExecutorKt.getDefaultDelay().
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
