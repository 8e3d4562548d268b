/*
 * Weak reference to a Throwable that can serve as a hash key. Its hash is the referent's identity
 * hash, taken when the reference is built, so it does not change after the referent is collected.
 * Two references are equal when their hashes match and they return the same referent.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class WeakThrowableReference extends WeakReference<Throwable> {
    private final int identityHash;

    public WeakThrowableReference(Throwable referent, ReferenceQueue<Throwable> q) {
        super(referent, q);
        // The superclass accepts null, so null is rejected here instead.
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != null && obj.getClass() == WeakThrowableReference.class) {
            if (this != obj) {
                WeakThrowableReference weakThrowableReference = (WeakThrowableReference) obj;
                // Once both referents are collected, get() returns null on each, so two cleared
                // references with the same hash compare as equal.
                if (this.identityHash != weakThrowableReference.identityHash || get() != weakThrowableReference.get()) {
                    result = false;
                }
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
