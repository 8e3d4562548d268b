/*
 * Iterable whose iterators are built from a supplied factory; each value the factory's iterator
 * yields is wrapped as an IndexedValue by IndexingIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class IndexingIterable<T> implements Iterable<IndexedValue<? extends T>>, IteratorMarker {
    private final ResultProvider<Iterator<T>> iteratorFactory;

    public IndexingIterable(ResultProvider<? extends Iterator<? extends T>> iteratorFactory) {
        Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
        this.iteratorFactory = (ResultProvider<Iterator<T>>) iteratorFactory;
    }

    @Override
    public Iterator<IndexedValue<? extends T>> iterator() {
        // The factory is called on each iterator() call, so repeated traversal works as long as
        // the factory hands out a new iterator each time.
        return new IndexingIterator(this.iteratorFactory.invoke());
    }
}
