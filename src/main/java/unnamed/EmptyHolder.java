/*
 * Package-private final class with no fields, methods or constructors declared.
 */
package unnamed;

final class EmptyHolder {

}
