/*
 * XmlBeans type with two setters, each taking a string value.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlStringValue2 extends XmlObject {
    void setStringValue(String value);

    void setValue(String value);
}
