/*
 * A TypedProperty over D, E and V that is also a KProperty1.
 */
package unnamed;

public interface CacheKey<D, E, V> extends TypedProperty<D, E, V>, KProperty1 {
}
