package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The document element that XmlDocumentHolder returns.
 */
public interface XmlDocumentElement extends XmlObject {
}
