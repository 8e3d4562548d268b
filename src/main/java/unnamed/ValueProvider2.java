/*
 * Generic supplier interface that gives one value of type T through getValue.
 */
package unnamed;

public interface ValueProvider2<T> {
    T getValue();
}
