package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * XmlBeans element type; its content is read through the XmlObject API.
 */
public interface PartXmlObject extends XmlObject {
}
