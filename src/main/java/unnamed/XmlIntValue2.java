/*
 * XmlBeans type that holds a single int value, with a getter and a setter.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlIntValue2 extends XmlObject {

    int getIntValue();

    void setIntValue(int intValue);
}
