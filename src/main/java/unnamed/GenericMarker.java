/*
 * Declares an empty generic interface; implementing it adds no methods.
 */
package unnamed;

public interface GenericMarker<T> {

}
