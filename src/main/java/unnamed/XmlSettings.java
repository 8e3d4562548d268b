/*
 * XmlBeans object type with setters for an event string and a BigInteger count.
 */
package unnamed;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

public interface XmlSettings extends XmlObject {
    void setEvent(String v);
    void setCount(BigInteger v);
}
