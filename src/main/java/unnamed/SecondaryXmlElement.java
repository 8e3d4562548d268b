package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The second element of an XmlElementPair.
 */
public interface SecondaryXmlElement extends XmlObject {
}
