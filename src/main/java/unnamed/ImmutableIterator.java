package unnamed;

import java.util.Iterator;

/**
 * An iterator that does not support remove.
 */
public abstract class ImmutableIterator<E> implements Iterator<E> {
    protected ImmutableIterator() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
