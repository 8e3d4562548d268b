/*
 * XMLBeans object whose content is read and written as a double.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlDoubleValue extends XmlObject {
    double getDoubleValue();

    void setDoubleValue(double d);
}
