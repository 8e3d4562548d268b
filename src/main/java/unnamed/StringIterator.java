package unnamed;

import java.util.Iterator;

/**
 * Read-only iteration over the owner's values, taken at construction; remove always throws
 * UnsupportedOperationException.
 */
final class StringIterator implements Iterator {

    private Iterator<String> iterator;
    private final StringCollection owner;

    StringIterator(StringCollection owner) {
        this.owner = owner;
        this.iterator = owner.values.iterator();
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
