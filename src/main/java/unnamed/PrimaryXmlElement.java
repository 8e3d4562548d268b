package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The first element of an XmlElementPair.
 */
public interface PrimaryXmlElement extends XmlObject {
}
