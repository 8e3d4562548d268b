/*
 * An XML named value that also exposes a namespace prefix and a namespace URI.
 */
package unnamed;

public interface NamespaceDeclaration extends XmlNamedValue {
  String getPrefix();
  
  String getNamespaceURI();
}
