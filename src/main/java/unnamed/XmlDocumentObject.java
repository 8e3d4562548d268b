/*
 * XmlBeans object type that exposes its DocumentBodyPart through getDocumentBody.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlDocumentObject extends XmlObject {
    DocumentBodyPart getDocumentBody();
}
