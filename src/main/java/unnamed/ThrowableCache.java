/*
 * Maps throwables to lists of suppressed throwables, with WeakIdentityKey wrappers as keys, and
 * creates a list when asked to. Each call first removes entries whose keys have come through the
 * reference queue. Only keys stored at creation are built with that queue, while lookup keys are
 * built without one.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableCache {
    private final ConcurrentHashMap<WeakIdentityKey, List<Throwable>> cache = new ConcurrentHashMap(16, 0.75F, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getOrAddSuppressed(Throwable throwable, boolean create) {
        // Drop entries whose throwables have been garbage collected.
        for(Object o = this.referenceQueue.poll(); o != null; o = this.referenceQueue.poll()) {
            this.cache.remove(o);
        }

        WeakIdentityKey identityRef = new WeakIdentityKey(throwable, null);
        List cached = this.cache.get(identityRef);
        // Without create, the call only looks up and returns the list or null.
        if (!create) {
            return cached;
        } else if (cached != null) {
            return cached;
        } else {
            // Vector gives a synchronized list, starting with room for 2 entries.
            Vector list = new Vector(2);
            WeakIdentityKey key = new WeakIdentityKey(throwable, this.referenceQueue);
            // If another thread stored a list for the same key first, putIfAbsent returns that
            // list, and the new one is dropped.
            List<Throwable> existing = this.cache.putIfAbsent(key, list);
            return existing == null ? list : existing;
        }
    }
}
