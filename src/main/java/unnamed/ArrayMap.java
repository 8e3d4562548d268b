/*
 * Adapts the packed arrays of androidx SimpleArrayMap to the java.util.Map interface. The key,
 * value and entry views all come from one MapCollections object, whose callbacks read and modify
 * this map directly. Changes made through a view therefore show up in the map, and changes to the
 * map show up in the views.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map view over SimpleArrayMap storage. Its collection views are created lazily and then reused.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V>
{
    /**
     * Stays null until a view is first requested.
     */
    MapCollections<K, V> collections;

    /**
     * Starts empty with the default capacity of SimpleArrayMap.
     */
    public ArrayMap() {
    }

    private MapCollections<K, V> getCollectionView() {
        if (this.collections == null) {
            // Each MapCollections hook is bound to this map's own storage and methods.
            this.collections = new MapCollections<K, V>() {
                @Override
                protected void colClear() {
                    ArrayMap.this.clear();
                }
                
                @Override
                protected Object colGetEntry(final int index, final int offset) {
                    // SimpleArrayMap stores each key and its value side by side. Entry index 3
                    // with offset 0 reads the key at array[6], and offset 1 reads its value at
                    // array[7].
                    return ArrayMap.this.array[(index << 1) + offset];
                }
                
                @Override
                protected Map<K, V> colGetMap() {
                    return ArrayMap.this;
                }
                
                @Override
                protected int colGetSize() {
                    return ArrayMap.this.size;
                }
                
                @Override
                protected int colIndexOfKey(final Object o) {
                    return ArrayMap.this.indexOfKey(o);
                }
                
                @Override
                protected int colIndexOfValue(final Object o) {
                    return ArrayMap.this.indexOfValue(o);
                }
                
                @Override
                protected void colPut(final K k, final V v) {
                    ArrayMap.this.put(k, v);
                }
                
                @Override
                protected void colRemoveAt(final int index) {
                    ArrayMap.this.removeAt(index);
                }
                
                @Override
                protected V colSetValue(final int index, final V v) {
                    return ArrayMap.this.setValueAt(index, v);
                }
            };
        }
        return this.collections;
    }

    @Override
    public void putAll(final Map<? extends K, ? extends V> map) {
        // Reserves room for both sizes up front, so the loop below doesn't regrow the arrays. When
        // keys overlap, the final size ends up smaller than the space reserved.
        this.ensureCapacity(super.size + map.size());
        for (final Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return this.getCollectionView().getEntrySet();
    }
    
    @Override
    public Set<K> keySet() {
        return this.getCollectionView().getKeySet();
    }
    
    /**
     * Removes every key found in the collection, using the shared helper in MapCollections.
     */
    public boolean removeAll(final Collection<?> collection) {
        return MapCollections.removeAllHelper(this, collection);
    }
    
    public ArrayMap(final int n) {
        super(n);
    }
    
    public ArrayMap(final SimpleArrayMap sparseArray) {
        super(sparseArray);
    }
    
    @Override
    public Collection<V> values() {
        return this.getCollectionView().getValues();
    }
}
