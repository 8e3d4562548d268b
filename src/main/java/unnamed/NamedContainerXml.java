/*
 * XmlBeans element type exposing two child elements and one properties element through getters.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface NamedContainerXml extends XmlObject {
    ChildElementXml getFirstChild();

    ChildElementXml getSecondChild();

    PropertiesElementXml getProperties();
}
