/*
 * Concrete subclass of CartServiceBase that adds no members of its own.
 */
package unnamed;

public class DefaultCartService extends CartServiceBase {
}
