package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The payload element that PayloadXml returns.
 */
public interface PayloadElement extends XmlObject {
}
