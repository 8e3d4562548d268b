/*
 * Property whose value comes from get, with a nested Getter type exposed through getGetter.
 */
package unnamed;

public interface ValueProperty<V> extends BaseProperty<V>, ResultProvider<V> {
    V get();

    interface Getter<V> extends PropertyAccessor, ResultProvider<V> {
    }

    Getter<V> getGetter();
}
