package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A list of extension elements (XmlSettings2, ShapeXmlHolder).
 */
public interface ExtensionList extends XmlObject {
}
