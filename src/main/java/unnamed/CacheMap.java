package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map that keeps a hash index of its nodes for fast lookup.
 *
 * @param <K> type of key
 * @param <V> type of value
 */
public class CacheMap<K, V> extends BaseCache<K, V> {
    private HashMap<K, BaseCache.Node2<K, V>> nodes = new HashMap<K, BaseCache.Node2<K, V>>();

    @Override
    protected Node2<K, V> findNode(K key) {
        return nodes.get(key);
    }

    @Override
    public V put(K key, V value) {
        Node2<K, V> node = findNode(key);
        if (node != null)
            return node.value;

        nodes.put(key, createNode(key, value));
        return null;
    }

    @Override
    public V remove(K key) {
        // Removes from the base structure first, then from the index, so the two stay in step.
        V value = super.remove(key);
        nodes.remove(key);
        return value;
    }

    public Map.Entry<K, V> getEntry(K key) {
        // Returns null for a key that is absent.
        if (contains(key))
            return nodes.get(key).entry;

        return null;
    }

    public boolean contains(K key) {
        return nodes.containsKey(key);
    }
}
