/*
 * Turns an array into a single-pass iterator that is also its own Iterable, so a for-each loop
 * walks the items in index order. Because iterator() returns this, the position is never reset and
 * a second loop over the same object sees nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterable<T> implements Iterator<T>, Iterable<T> {
    private final T[] items;
    private int position;

    public ArrayIterable(T[] items) {
        this.items = items;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.items.length;
    }

    @Override
    public T next() {
        if (position >= items.length) {
            throw new NoSuchElementException();
        }
        T item= items[position];
        position++;
        return item;
    }

    @Override
    public Iterator<T> iterator() {
        return this;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
