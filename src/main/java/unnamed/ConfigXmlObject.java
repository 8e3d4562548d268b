/*
 * XMLBeans object type that exposes customer info and sets the customer id.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ConfigXmlObject extends XmlObject {
    CustomerInfo getCustomer();
    void setCustomerId(String id);
}
