/*
 * Read-only iterator over an UnmodifiableStringList's backing list; hasNext and next pass straight
 * through to it.
 */
package unnamed;

import java.util.Iterator;

final class StringListIterator implements Iterator {
    private Iterator<String> delegate;
    private final UnmodifiableStringList stringList;

    StringListIterator(UnmodifiableStringList stringList) {
        this.stringList = stringList;
        // Iterates the list's delegate field directly, so elements come back exactly as that list
        // holds them.
        this.delegate = stringList.delegate.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Always throws, so the list cannot be changed through iteration.
        throw new UnsupportedOperationException();
    }
}
