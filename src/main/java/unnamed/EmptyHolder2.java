/*
 * Package-private final class with no members, state or behaviour.
 */
package unnamed;

final class EmptyHolder2 {
}
