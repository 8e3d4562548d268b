/*
 * Models a protocol-buffer style message with two string fields, name as field 1 and value as
 * field 2, plus unknown field data kept by the parent class. Serialization in a and size
 * calculation in d follow the same rule, skipping a field that is null or empty, so the two must
 * change together. Cloning goes through cloneMessage, and equality and hashing treat null and
 * empty unknown field data as the same.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.t2;
import com.google.android.gms.internal.clearcut.u2;

import java.io.IOException;

public final class CachedEntry extends ExtendableMessage implements Cloneable {

    /**
     * Shared zero-length array built on first use with double-checked locking; volatile makes the
     * published reference visible to other threads without taking the lock.
     */
    private static volatile CachedEntry[] EMPTY_ARRAY;

    private String name = "";
    private String value = "";

    public CachedEntry() {
        this.unknownFieldData = null;
        // serialized size not computed yet
        this.a = -1;
    }

    public static CachedEntry[] emptyArray() {
        if (EMPTY_ARRAY == null) {
            synchronized (MessageInternals.LAZY_INIT_LOCK) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new CachedEntry[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }

    private final CachedEntry cloneInternal() {
        try {
            return (CachedEntry) super.cloneMessage();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so CloneNotSupportedException is not expected here
            // and is turned into an AssertionError rather than declared.
            throw new AssertionError(e);
        }
    }

    @Override
    public final void a(t2 output) throws IOException {
        if (this.name != null && !this.name.equals("")) {
            output.c(1, this.name);
        }
        if (this.value != null && !this.value.equals("")) {
            output.c(2, this.value);
        }
        // Field 1 is written before field 2, and the parent writes its part after them.
        super.a(output);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return cloneInternal();
    }

    @Override
    protected final int d() {
        // Starts from the parent's size and adds t2.h for each field that the same test in a would
        // write, so an empty name adds nothing.
        int size = super.d();
        if (this.name != null && !this.name.equals("")) {
            size += t2.h(1, this.name);
        }
        if (this.value != null && !this.value.equals("")) {
            size += t2.h(2, this.value);
        }
        return size;
    }

    @Override
    public final u2 e() throws CloneNotSupportedException {
        return (CachedEntry) clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CachedEntry)) {
            return false;
        }
        CachedEntry other = (CachedEntry) o;
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!this.value.equals(other.value)) {
            return false;
        }
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
    }

    @Override
    public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
        return (CachedEntry) clone();
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31. Mixing in the class name keeps hashes of different message types apart
        // when their fields match, and each step multiplies by 31 before the next field is added.
        int result = (CachedEntry.class.getName().hashCode() + 527) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.value == null ? 0 : this.value.hashCode())) * 31;
        return result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
