/*
 * Marker interface with no members, whose type parameter must extend ContainerElement.
 */
package unnamed;

public interface TypedContainer<T extends ContainerElement> {
}
