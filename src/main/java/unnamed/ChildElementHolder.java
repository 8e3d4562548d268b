/*
 * XmlBeans XML object that exposes one ChildElement through getChildElement.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ChildElementHolder extends XmlObject {
    ChildElement getChildElement();
}
