/*
 * Weakly holds a non-null Throwable, optionally registered with a queue, and bases equality on the
 * referent's identity hash. That hash is cached at construction, so hashCode stays stable after
 * the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableReference extends WeakReference<Throwable> {
    private final int identityHash;

    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        identityHash = System.identityHashCode(referent);
    }

    @Override public final boolean equals(Object o) {
        if (o == null || o.getClass() != ThrowableReference.class) {
            return false;
        }
        if (this == o) {
            return true;
        }

        final ThrowableReference that = (ThrowableReference) o;
        // Matching identity hashes alone are not enough; the referents must also be the same
        // object.
        return this.identityHash == that.identityHash && this.get() == that.get();
    }

    @Override public final int hashCode() {
        return identityHash;
    }
}
