/*
 * Package-private final class implementing Marker, with no members of its own.
 */
package unnamed;

final class EmptyImpl implements Marker {
}
