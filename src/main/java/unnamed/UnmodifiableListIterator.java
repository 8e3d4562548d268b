package unnamed;

import java.util.ListIterator;

/**
 * Base for read-only list iterators. add and set are final and always throw, so no subclass can
 * re-enable them.
 */
public abstract class UnmodifiableListIterator<E> extends ImmutableIterator<E> implements ListIterator<E> {
    /**
     * Constructor for use by subclasses.
     */
    protected UnmodifiableListIterator() {
    }

    /**
     * Guaranteed to throw an exception and leave the underlying data unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the underlying data unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
