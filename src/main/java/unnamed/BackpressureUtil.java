/*
 * Keeps a count of requested items in an AtomicLong and updates it with lock-free compare-and-set
 * loops. Long.MAX_VALUE is treated as unbounded: once the count reaches it, these methods never
 * change it.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureUtil {
    public static long getAndAddRequested(AtomicLong atomicLong, long n) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, addCapped(current, n)));
        return current;
    }

    public static long subtractRequested(AtomicLong atomicLong, long n) {
        long current;
        long update;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            // Producing more than was requested, for example current 3 minus n 5, reports the
            // error to the plugin handler and stores 0.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
        } while (!atomicLong.compareAndSet(current, update));
        return update;
    }

    public static long addCapped(long a, long b) {
        // Positive overflow wraps to a negative value, so the sum is capped: Long.MAX_VALUE - 1
        // plus 5 gives Long.MAX_VALUE.
        long sum = a + b;
        if (sum < 0) {
            return Long.MAX_VALUE;
        }
        return sum;
    }
}
