/*
 * Makes the public Map view methods final and routes each one to a hook that subclasses supply:
 * entries, keys and size are abstract, and values defaults to the view built by AbstractMap. The
 * Kotlin mutable-map marker lets Kotlin code treat instances as mutable maps.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.markers.KMutableMap;

public abstract class AbstractEntryMap<K, V> extends AbstractMap<K, V> implements KMutableMap {
    protected AbstractEntryMap() {
    }

    public abstract Set entrySetImpl();

    public abstract Set<Object> keySetImpl();

    public abstract int sizeImpl();

    public Collection<Object> valuesImpl() {
        return (Collection<Object>) super.values();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return entrySetImpl();
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) keySetImpl();
    }

    @Override
    public final int size() {
        return sizeImpl();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) valuesImpl();
    }
}
