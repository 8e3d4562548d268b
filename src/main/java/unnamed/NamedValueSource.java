/*
 * Supplies a name and a value whose retrieval may throw.
 */
package unnamed;

public interface NamedValueSource {
    String getName();

    String getValue() throws Exception;
}
