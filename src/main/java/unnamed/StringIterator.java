/*
 * Read-only iterator over the owner's delegate list of strings, taken once at construction. remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

final class StringIterator implements Iterator {

    private Iterator<String> iterator;
    private final UnmodifiableStringList owner;

    StringIterator(UnmodifiableStringList owner) {
        this.owner = owner;
        this.iterator = owner.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
