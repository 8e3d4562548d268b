/*
 * Marker type with no members beyond those inherited from XmlObject.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SchemaXmlObject extends XmlObject {
}
