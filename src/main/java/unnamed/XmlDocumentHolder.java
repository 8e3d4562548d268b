/*
 * Declares an XMLBeans object that returns its document element through getDocument.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlDocumentHolder extends XmlObject {
  XmlDocumentElement getDocument();
}
