/*
 * An XmlBeans type that exposes one primary and one secondary child element.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlElementPair extends XmlObject {
    PrimaryXmlElement getPrimaryElement();
    SecondaryXmlElement getSecondaryElement();
}
