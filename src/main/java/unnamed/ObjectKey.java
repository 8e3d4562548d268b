/*
 * A cache key that wraps one non-null object, rejected with NullPointerException by checkNotNull.
 * Equality and hashing delegate to the wrapped object's equals and hashCode. The digest is built
 * from its toString, encoded with CacheKey2.UTF_8.
 */
package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements CacheKey2 {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey)o;
            return this.object.equals(other.object);
        } else {
            return false;
        }
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Keys equal by equals feed the same digest only if their objects' toString results match
        // as well.
        messageDigest.update(this.object.toString().getBytes(CacheKey2.UTF_8));
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
