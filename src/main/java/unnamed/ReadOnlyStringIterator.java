/*
 * Forwards every navigation call to a list iterator over the owner's backing list, opened at the
 * given start position. The add, remove and set methods all throw, so the list cannot be changed
 * through this iterator.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A read-only list iterator over a StringList.
 */
final class ReadOnlyStringIterator implements ListIterator {

    private ListIterator<String> i;
    private final UnmodifiableStringList owner;
    private final int startIndex;

    /**
     * Constructor
     *
     * @param owner the owner list of this immutable iterator
     * @param startIndex the index the iteration starts at
     */
    ReadOnlyStringIterator(final UnmodifiableStringList owner, final int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        // Reads the owner's delegate directly, so iteration reflects its current contents. A start
        // index outside 0..size makes listIterator throw IndexOutOfBoundsException.
        this.i = owner.delegate.listIterator(startIndex);
    }

    @Override
    public final void add(final Object o) {
        // Each mutating method rejects the call, so the only way to change the list is through its
        // owner.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.i.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.i.hasPrevious();
    }

    @Override
    public final Object next() {
        return this.i.next();
    }

    @Override
    public final int nextIndex() {
        return this.i.nextIndex();
    }

    @Override
    public final Object previous() {
        return this.i.previous();
    }

    @Override
    public final int previousIndex() {
        return this.i.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }

}
