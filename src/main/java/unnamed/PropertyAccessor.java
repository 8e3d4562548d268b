/*
 * A property type that also works as a one-argument function from receiver T to value V, with a
 * getter of the same function shape.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public interface PropertyAccessor<T, V> extends KProperty1<V>, Function1<T, V> {
    public V get(T arg);

    Getter<T, V> getGetter();

    public interface Getter<T, V> extends PropertyGetter, Function1<T, V> {
    }
}
