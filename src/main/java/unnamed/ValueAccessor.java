/*
 * Reads and writes a V value for a Kotlin property on receiver T.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ValueAccessor<T, V> {
    void writeValue(T t, KProperty<?> property, V value);

    V readValue(T t, KProperty<?> property);
}
