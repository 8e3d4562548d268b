/*
 * Empty package-private final class with no members.
 */
package unnamed;

final class Placeholder2 {
}
