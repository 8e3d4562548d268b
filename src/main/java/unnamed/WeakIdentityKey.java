package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak key for ThrowableCache: two keys are equal when they refer to the very same throwable
 * (identity, not equals), so a lookup key finds the entry made for that throwable. The hash is
 * taken when the key is made, so it stays the same after the throwable is collected; a collected
 * key equals only itself.
 */
final class WeakIdentityKey extends WeakReference<Throwable> {
    private final int hash;

    WeakIdentityKey(Throwable referent, ReferenceQueue<? super Throwable> queue) {
        super(referent, queue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        if (this == other) {
            return true;
        }
        WeakIdentityKey key = (WeakIdentityKey) other;
        Throwable referent = this.get();
        return this.hash == key.hash && referent != null && referent == key.get();
    }
}
