/*
 * Stores one offered value and counts down a latch for it, after first discarding as many offers
 * as skipNext registered before any latch existed.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class CountDownValue<T> {
    private int skipCount;
    private CountDownLatch latch;
    private T value;

    public void offer(T value) {
        // Pending skips are used up first, and only after that does an offer store the value and
        // release the latch.
        if (skipCount > 0) {
            skipCount--;
        } else if (hasLatch()) {
            this.value = value;
            this.latch.countDown();
        }
    }

    private boolean hasLatch() {
        return this.latch != null;
    }

    public void skipNext() {
        if (!hasLatch()) {
            this.skipCount++;
        }
    }
}
