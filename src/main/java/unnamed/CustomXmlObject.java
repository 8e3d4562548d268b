/*
 * Marks an XMLBeans object type with no members of its own.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface CustomXmlObject extends XmlObject {
}
