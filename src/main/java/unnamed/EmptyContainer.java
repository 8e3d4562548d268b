/*
 * Declares a final subclass of bh7 that adds no members of its own.
 */
package unnamed;

public final class EmptyContainer extends bh7 {
}
