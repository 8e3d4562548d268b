/*
 * Exposes a Kotlin MapBuilder's entries as a set view: size, emptiness, clearing, membership,
 * removal and iteration all delegate to the backing builder, and the set keeps no state of its
 * own. Adding entries always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MapBuilderEntrySet<K,V> extends MutableEntrySetBase<Map.Entry<K, V>, K, V> {

    private final MapBuilder<K, V> backing;

    public MapBuilderEntrySet(MapBuilder<K, V> backing) {
        // A null backing fails here, so later calls dereference it without further checks.
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The null check comes before backing.k(), so a null argument fails before the builder is
        // touched.
        backing.k();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.k();
        return super.retainAll(elements);
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
        // The argument is still null-checked, under the name elements, before the unconditional
        // throw.
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        // The entry count equals the map's key count.
        return backing.size();
    }

    @Override
    public void clear() {
        // Clearing the view empties the backing map itself.
        backing.clear();
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return backing.m(elements);
    }

    @Override
    public boolean contains(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.n(element);
    }

    @Override
    public boolean remove(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.H(element);
    }

    @Override
    public boolean add(Map.Entry<K, V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return backing.r();
    }
}
