package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The payload element that ResultXmlObject returns.
 */
public interface XmlPayload extends XmlObject {
}
