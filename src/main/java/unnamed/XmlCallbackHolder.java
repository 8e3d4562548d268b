/*
 * XmlBeans object with three setters that each take an untyped value.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlCallbackHolder extends XmlObject {
    void setFirstValue(Object value);

    void setSecondValue(Object value);

    void setThirdValue(Object value);
}
