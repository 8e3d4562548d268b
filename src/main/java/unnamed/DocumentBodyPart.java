package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The body element of an XML document, as XmlDocumentObject returns it.
 */
public interface DocumentBodyPart extends XmlObject {
}
