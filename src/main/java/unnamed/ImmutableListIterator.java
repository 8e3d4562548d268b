/*
 * Base for list iterators that cannot change their list: add and set are final and always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> extends ImmutableIterator<E> implements ListIterator<E> {

    protected ImmutableListIterator() {
    }


    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }


    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
