/*
 * An XMLBeans object type whose value is set from a Java boolean.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlBooleanField extends XmlObject {
    void setValue(boolean value);
}
