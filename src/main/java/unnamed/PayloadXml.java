/*
 * XmlBeans document type whose only added accessor returns its PayloadElement.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface PayloadXml extends XmlObject {
    PayloadElement getPayload();
}
