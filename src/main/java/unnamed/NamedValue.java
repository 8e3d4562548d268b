/*
 * Contract for an object that reports a string name.
 */
package unnamed;

public interface NamedValue {
    String getName();
}
