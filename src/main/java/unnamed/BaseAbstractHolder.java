/*
 * Abstract CharMatcher subtype that declares no members of its own.
 */
package unnamed;

abstract class BaseAbstractHolder extends CharMatcher {
}
