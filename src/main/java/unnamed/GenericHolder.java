/*
 * Empty generic class declaring a type parameter T and no members.
 */
package unnamed;

public class GenericHolder<T> {
}
