/*
 * Marker interface that adds no members to XmlBeans' XmlObject.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface CocpXmlObject extends XmlObject {
}
