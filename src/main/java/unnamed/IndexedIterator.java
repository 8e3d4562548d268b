/*
 * Wraps an iterator so that each element comes back paired with its zero-based position, counted
 * by calls to next. hasNext delegates directly, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {
    private int index;
    private final Iterator<T> iterator;

    public IndexedIterator(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final IndexedValue<T> next() {
        T value;
        // The counter advances before the check, so after the element at Integer.MAX_VALUE it
        // wraps to Integer.MIN_VALUE. The following call then throws before the wrapped iterator
        // is touched.
        int current = this.index;
        this.index = current + 1;
        // a negative index means the counter overflowed
        if (current < 0) {
            CollectionsKt.throwIndexOverflow();
        }
        value = this.iterator.next();
        return new IndexedValue<T>(current, value);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
