/*
 * Map backed by one flat Object array that stores each entry as a key followed by its value; count
 * gives the number of entries. Lookups scan keys linearly with equals, and null keys and values
 * are allowed. New keys are appended at the end and removal shifts later pairs down, so iteration
 * follows insertion order. The entry set, its iterator and its entries are live views that read
 * and write the array by entry index. Offsets count array slots and indexes count entries, so
 * index i uses offset 2i for its key and 2i+1 for its value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class LinearArrayMap<K, V> extends AbstractMap<K, V> implements Cloneable {
    private Object[] array; // key, value, key, value, key, value, ...
    /**
     * Number of key-value pairs in use. Slots at offset 2*count and above hold null, and the array
     * itself may be null while count is 0.
     */
    int count = 0;

    /**
     * An entry is identified by its position, not its key. After a removal shifts the array, it
     * refers to whatever pair now sits at that index, and keyAt and valueAt return null once the
     * index reaches count.
     */
    final class ArrayEntry implements Map.Entry<K, V> {
        private int index;

        ArrayEntry(int entryIndex) {
            index = entryIndex;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Map.Entry<?, ?>)) {
                return false;
            }

            Map.Entry<?, ?> otherEntry = (Map.Entry<?, ?>) other;
            return NullSafeEquality.equal(getKey(), otherEntry.getKey()) &&
                    NullSafeEquality.equal(getValue(), otherEntry.getValue());
        }

        @Override
        public final K getKey() {
            return keyAt(index);
        }

        @Override
        public final V getValue() {
            return valueAt(index);
        }

        @Override
        public final int hashCode() {
            final K key = getKey();
            final V value = getValue();
            // The hash is the key hash XOR the value hash, with null counting as 0, as the
            // Map.Entry contract requires, so it matches other entries that follow that contract.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public final V setValue(V object) {
            return setValueAt(index, object);
        }
    }

    /**
     * nextIndex is the entry the next call to next returns. next sets canRemove to false, which
     * permits one removal; remove then sets it to true to block a second removal until next is
     * called again.
     */
    final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        private boolean canRemove;
        private int nextIndex;

        @Override
        public final Map.Entry<K, V> next() {
            if (nextIndex == count) {
                throw new NoSuchElementException();
            }

            nextIndex++;
            canRemove = false;
            return new ArrayEntry(nextIndex - 1);
        }

        @Override
        public final boolean hasNext() {
            return nextIndex < count;
        }

        @Override
        public final void remove() {
            // Removes the entry that next returned last. Stepping nextIndex back makes the pair
            // shifted into that slot the next one returned. Calling remove before any next gives
            // index -1 and throws IllegalStateException.
            final int index = nextIndex - 1;

            if (!canRemove && index >= 0) {
                removeAt(index);
                nextIndex--;
                canRemove = true;
            } else {
                throw new IllegalStateException();
            }
        }
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public final int size() {
            return count;
        }
    }

    private final V removeAtOffset(int offset) {
        // Number of occupied array slots, two per entry.
        final int size = count << 1;

        // An out-of-range offset, including the -2 from a failed key lookup, removes nothing and
        // returns null.
        if (offset < 0 || offset >= size) {
            return null;
        }

        final V oldValue = valueAtOffset(offset + 1);
        // Counts the slots after the removed pair. For example, with 3 entries (6 slots), removing
        // offset 2 copies 2 slots from offset 4 down to offset 2.
        final int shift = size - offset - 2;

        if (shift != 0) {
            System.arraycopy(array, offset + 2, array, offset, shift);
        }

        count--;
        // Clears the last pair, which is now a duplicate, so no stale references remain beyond
        // count.
        setKeyValue(size - 2, null, null);
        return oldValue;
    }

    private final void setKeyValue(int offset, K key, V value) {
        array[offset] = key;
        array[offset + 1] = value;
    }

    /**
     * Shallow clone that gets its own copy of the array, so adding or removing entries in either
     * map does not affect the other; the key and value objects themselves are shared.
     */
    private final LinearArrayMap<K, V> copy() {
        try {
            final LinearArrayMap<K, V> clone = (LinearArrayMap<K, V>) super.clone();

            if (array != null) {
                clone.array = new Object[array.length];
                System.arraycopy(array, 0, clone.array, 0, array.length);
            }

            return clone;

        } catch (final CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the key's slot offset, which is always even, or -2 when the key is absent. Adding 1
     * to -2 gives -1, which valueAtOffset maps to null and removeAtOffset rejects.
     */
    private final int indexOfKey(Object key) {
        final int size = count << 1;
        Object[] a = array;

        for (int i = 0; i < size; i = i + 2) {
            Object stored = a[i];

            if (key == null ? stored == null : key.equals(stored)) {
                return i;
            }
        }

        return -2;
    }

    private final V valueAtOffset(int offset) {
        if (offset < 0) {
            return null;
        }
        return (V) array[offset];
    }

    public final K keyAt(int index) {
        if (index >= 0 && index < count) {
            return (K) array[index << 1];
        }
        return null;
    }

    public final V valueAt(int index) {
        if (index >= 0 && index < count) {
            return valueAtOffset(index << 1 | 1);
        }
        return null;
    }

    public final V setValueAt(int index, V value) {
        final int size = count;

        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }

        // index << 1 is the key slot and adding 1 gives the value slot; for example, entry 2 uses
        // offsets 4 and 5.
        final int offset = (index << 1) + 1;
        final V oldValue = valueAtOffset(offset);

        array[offset] = value;
        return oldValue;
    }

    public final V removeAt(int index) {
        return removeAtOffset(index << 1);
    }

    @Override
    public void clear() {
        // Drops the whole array instead of nulling its slots, so the next put allocates a new one.
        this.count = 0;
        this.array = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (LinearArrayMap<K, V>) this.copy();
    }

    @Override
    public final boolean containsKey(Object key) {
        return -2 != indexOfKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        final int size = count << 1;
        Object[] arr = array;

        for (int i = 1; i < size; i = i + 2) {
            Object stored = arr[i];

            if (value == null ? stored == null : value.equals(stored)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    @Override
    public final V get(Object key) {
        // A missing key gives offset -2 + 1 = -1, so get returns null, the same as for a key
        // mapped to null.
        return valueAtOffset(indexOfKey(key) + 1);
    }

    @Override
    public final V put(K key, V value) {
        int indexOfKey = indexOfKey(key);
        // Halving the key offset gives the entry index. A missing key's -2 becomes -1, which is
        // replaced by count so the new pair is appended.
        int index = indexOfKey >> 1;
        final V oldValue;

        if (index == -1) {
            index = count;
        }

        if (index < 0) {
            throw new IndexOutOfBoundsException();
        }

        final int minSize = index + 1;

        if (minSize < 0) {
            throw new IndexOutOfBoundsException();
        }

        final Object[] a = array;
        final int minValueSize = minSize << 1;
        final int currentLength = (a == null) ? 0 : a.length;

        if (minValueSize > currentLength) {
            // The new length is one and a half times the current length plus one, rounded up to an
            // even number so slots stay in pairs, and never less than needed. For example, length
            // 6 grows to 10 and length 0 grows to 2.
            int size = ((currentLength / 2) * 3) + 1;
            if ((size % 2) != 0) {
                size++;
            }

            size = Math.max(size, minValueSize);

            if (size == 0) {
                array = null;
            } else if (count != 0 && size == a.length) {
            } else {
                Object[] b = new Object[size];
                array = b;
                // Only the occupied slots are copied; the rest of the new array starts out null.
                if (count != 0) {
                    System.arraycopy(a, 0, b, 0, count << 1);
                }
            }
        }

        int valueIndex = (index << 1) + 1;
        // For an existing key this reads its current value. For an appended key the slot lies
        // beyond count and is null, so put returns null.
        oldValue = valueAtOffset(valueIndex);
        setKeyValue(index << 1, key, value);

        // count grows only when the key was appended; replacing the value of an existing key
        // leaves it unchanged.
        if (minSize > count) {
            count = minSize;
        }

        return oldValue;
    }

    @Override
    public final V remove(Object key) {
        return removeAtOffset(indexOfKey(key));
    }

    @Override
    public final int size() {
        return count;
    }
}
