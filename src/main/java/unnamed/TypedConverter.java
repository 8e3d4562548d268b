/*
 * Combines PropertyAccessor<T, V> and gy3 into one type without adding members.
 */
package unnamed;

public interface TypedConverter<T, V> extends PropertyAccessor<T, V>, gy3 {}
