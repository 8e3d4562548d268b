/*
 * Concurrent map from throwables to lists of throwables. Its stored keys are ThrowableReference
 * objects registered with a reference queue, and queued keys are purged at the start of each
 * lookup.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressionCache {
    private final ConcurrentHashMap<ThrowableReference, List<Throwable>> cache = new ConcurrentHashMap(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();

    public final List<Throwable> getSuppressed(Throwable th, boolean z) {
        // Drop entries whose throwables have been garbage collected
        for (Reference poll = this.referenceQueue.poll(); poll != null; poll = this.referenceQueue.poll()) {
            this.cache.remove(poll);
        }
        // The lookup key is built without the queue, so only stored keys can ever be enqueued and
        // purged.
        ThrowableReference throwableReference = new ThrowableReference(th, null);
        List<Throwable> list = (List) this.cache.get(throwableReference);
        // With z false the cache is only read, so the result is null when nothing is stored.
        if (!z) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector vector = new Vector(2);
        // putIfAbsent settles races: if another thread stored a list first, that list is returned
        // and this Vector is dropped, so every caller shares one list.
        list = (List) this.cache.putIfAbsent(new ThrowableReference(th, this.referenceQueue), vector);
        if (list == null) {
            list = vector;
        }
        return list;
    }
}
