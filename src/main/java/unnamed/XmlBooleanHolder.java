/*
 * XmlBeans object exposing whether it is defined, plus primary and secondary value nodes.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlBooleanHolder extends XmlObject {
    boolean isDefined();

    XmlValueNode getPrimary();

    XmlValueNode getSecondary();
}
