package unnamed;

import java.util.Iterator;

/**
 * Wraps an iterator and pairs each element with its zero-based position.
 */
public final class IndexedIterator<T> implements Iterator<IndexedElement<? extends T>>, IteratorMarker {
    private int index;
    private final Iterator<T> iterator;

    public IndexedIterator(Iterator<? extends T> iterator) {
        ParameterChecks.requireNotNull(iterator, "iterator");
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final IndexedElement<T> next() {
        T value;
        int current = this.index;
        // Incrementing past Integer.MAX_VALUE wraps to Integer.MIN_VALUE, which the check below
        // catches.
        this.index = current + 1;
        // a negative index means the counter overflowed
        if (current < 0) {
            CollectionChecks.onIndexOverflow();
        }
        value = this.iterator.next();
        return new IndexedElement<T>(current, value);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public void remove() {
        // Always throws, so elements can never be removed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
