/*
 * Base for Dagger map factories. A subclass's Builder collects key-to-provider entries in
 * insertion order, and the factory keeps them behind a read-only view for subclasses to turn into
 * a map of values.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class MapFactory<K, V, V2> implements Factory<Map<K, V2>> {
    private final Map<K, ValueProvider<V>> providers;

    MapFactory(Map<K, ValueProvider<V>> map) {
        this.providers = Collections.unmodifiableMap(map);
    }

    public abstract static class Builder<K, V, V2> {
        final LinkedHashMap<K, ValueProvider<V>> providers;

        Builder(int mapSize) {
            this.providers = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(mapSize);
        }

        Builder<K, V, V2> putEntry(K key, ValueProvider<V> valueProvider) {
            // Null keys or providers are rejected. A repeated key replaces the earlier provider
            // but keeps its original position.
            this.providers.put(dagger.internal.Preconditions.checkNotNull(key, "key"), dagger.internal.Preconditions.checkNotNull(valueProvider, "provider"));
            return this;
        }
    }

    final Map<K, ValueProvider<V>> getProviders() {
        return this.providers;
    }
}
