/*
 * Marker interface for an XMLBeans XmlObject that adds no members.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlBean extends XmlObject {
}
