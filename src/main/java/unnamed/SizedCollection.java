/*
 * AbstractCollection whose final size() always returns the subclass's count().
 */
package unnamed;

import java.util.AbstractCollection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements CollectionMarker {
    protected SizedCollection() {}

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
