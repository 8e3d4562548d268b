/*
 * XmlBeans object exposing a single boolean field.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlContainer extends XmlObject {
    XmlBooleanField getBooleanField();
}
