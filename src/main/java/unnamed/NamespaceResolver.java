/*
 * Maps namespace prefixes to URIs, and URIs back to prefixes.
 */
package unnamed;

public interface NamespaceResolver {

    public String getNamespaceURI(String prefix);

    public String getPrefix(String namespaceURI);
}
