package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link java.util.Map} that delegates every call to a {@link HashMap}
 * and carries a strict flag.
 *
 * @param <K> The type for keys used to access the map.
 * @param <V> The type for values held by the map.
 */
final class HashMapWrapper<K, V> implements Map<K, V> {

  /**
   * Only stored and reported. None of the delegated Map methods read it.
   */
  private final boolean strict;

  public HashMapWrapper(boolean strict) {
    this.strict = strict;
  }

  private final Map<K,V> delegate = new HashMap<K, V>();

  /**
   * Returns the live map, so changes made through it show up in this wrapper.
   */
  public Map<K, V> getDelegate() {
    return delegate;
  }

  public boolean isStrict() {
    return strict;
  }
  @Override
  public void clear() {
    delegate.clear();
  }

  @Override
  public boolean containsKey(Object key) {
    return delegate.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    return delegate.containsValue(value);
  }

  @Override
  public Set entrySet() {
    // The set is backed by the delegate, so removing from it removes from this map. keySet and
    // values work the same way.
    return delegate.entrySet();
  }

  @Override
  public V get(Object key) {
    return delegate.get(key);
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public Set keySet() {
    return delegate.keySet();
  }

  @Override
  public V put(K key, V value) {
    return delegate.put(key,value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> value) {
    delegate.putAll(value);
  }

  @Override
  public V remove(Object key) {
    return delegate.remove(key);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Collection<V> values() {
    return delegate.values();
  }

}
