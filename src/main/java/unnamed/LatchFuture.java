/*
 * Lets a thread block until a task finishes. Success, failure and cancel each count the one-count
 * latch down, so waiters are released whatever the outcome.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LatchFuture<T> implements Future2<T> {

    private final CountDownLatch latch;

    LatchFuture(TaskBarrier barrier) {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    /**
     * Returns false if the timeout passes before any callback fires. Returns true at once if a
     * callback has already fired.
     */
    public final boolean awaitTimeout(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return latch.await(timeout, timeUnit);
    }

    @Override
    public final void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public final void onSuccess(T o) {
        latch.countDown();
    }
}
