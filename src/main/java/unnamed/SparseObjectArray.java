/*
 * Stores parallel arrays of int keys and SparseValue values, sized up to the first 2^n−12 byte
 * bucket, with size counting the used slots. Equality, hashing and cloning look only at the first
 * size slots, comparing keys and values position by position. A shared DELETED sentinel and a
 * garbage flag sit alongside these arrays.
 */
package unnamed;

public final class SparseObjectArray implements Cloneable {
    private static final SparseValue DELETED = new SparseValue();
    private boolean garbage = false;
    private int[] keys;
    private int size;
    private SparseValue[] values;

    SparseObjectArray() {
        this(10);
    }

    /**
     * For example, the default capacity 10 gives 40 bytes; 2^4−12 = 4 and 2^5−12 = 20 are too
     * small and 2^6−12 = 52 fits, so each array gets 13 slots. Capacity 0 still gets one slot, and
     * if no bucket fits, the requested size is kept.
     */
    private SparseObjectArray(int capacity) {
        // Round the byte size up to the next (2^n - 12) allocation size.
        int byteSize = capacity << 2;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (byteSize <= candidate) {
                byteSize = candidate;
                break;
            }
        }
        int length = byteSize / 4;
        this.keys = new int[length];
        this.values = new SparseValue[length];
        this.size = 0;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy is sized to the live count only; keys are copied directly and clone is called
        // on each non-null value instead of reusing the reference.
        int size = this.size;
        SparseObjectArray sparseArray = new SparseObjectArray(size);
        System.arraycopy(this.keys, 0, sparseArray.keys, 0, size);
        for (int i = 0; i < size; i++) {
            SparseValue value = this.values[i];
            if (value != null) {
                sparseArray.values[i] = (SparseValue) value.clone();
            }
        }
        sparseArray.size = size;
        return sparseArray;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SparseObjectArray)) {
            return false;
        }
        SparseObjectArray that = (SparseObjectArray) other;
        int size = this.size;
        if (size != that.size) {
            return false;
        }
        int[] key = this.keys;
        int[] otherKeys = that.keys;
        boolean keysEqual = true;
        // Keys must match slot by slot, so the same entries in a different order compare unequal;
        // values are then compared with equals, which throws NullPointerException on a null slot
        // within size.
        for (int i = 0; i < size; i++) {
            if (key[i] != otherKeys[i]) {
                keysEqual = false;
                break;
            }
        }
        if (keysEqual) {
            SparseValue[] value = this.values;
            SparseValue[] otherValues = that.values;
            int count = this.size;
            boolean valuesEqual = true;
            for (int i = 0; i < count; i++) {
                if (!value[i].equals(otherValues[i])) {
                    valuesEqual = false;
                    break;
                }
            }
            return valuesEqual;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int r1 = 17;
        for (int i = 0; i < this.size; i++) {
            // For example, one entry with key 3 and value hash h gives (17·31+3)·31+h = 16430+h.
            r1 = (r1 * 31 + this.keys[i]) * 31 + this.values[i].hashCode();
        }
        return r1;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Package-private count of used slots, which bounds valid indexes for valueAt.
     */
    final int size() {
        return this.size;
    }

    final SparseValue valueAt(int index) {
        return this.values[index];
    }
}
