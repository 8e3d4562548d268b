/*
 * Declares a single readiness check that implementing types answer with a boolean.
 */
package unnamed;

interface Checkable {
  boolean isReady();
}
