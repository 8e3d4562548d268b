/*
 * Single-method interface that maps a name string to a resolved string.
 */
package unnamed;

public interface StringResolver {
    String resolve(String name);
}
