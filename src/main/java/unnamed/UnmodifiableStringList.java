/*
 * Read-only String view over a ChainableList: size, get, itemAt and sublistView go straight to the
 * delegate, so later changes to it show through. add, set and remove(int) are not overridden, so
 * AbstractList's versions throw UnsupportedOperationException, and copy returns this object rather
 * than a new list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList
        implements ChainableList, RandomAccess
{
    final ChainableList delegate;

    public UnmodifiableStringList(ChainableList delegate)
    {
        this.delegate = delegate;
    }

    public final List sublistView()
    {
        return this.delegate.sublistView();
    }

    public final Object itemAt(int index)
    {
        return delegate.itemAt(index);
    }

    /**
     * The cast throws ClassCastException for an element that is not a String.
     */
    public final Object get(int index)
    {
        return (String) delegate.get(index);
    }

    public final Iterator<String> iterator() {
        return new ValueIterator(this);
    }

    public final ChainableList copy() {
        return this;
    }

    public final ListIterator<String> listIterator(int i)  {
        return new ReadOnlyStringIterator(this, i);
    }

    public final int size()
    {
        return delegate.size();
    }
}
