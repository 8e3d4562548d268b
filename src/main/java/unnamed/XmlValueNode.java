package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A value element that XmlBooleanHolder returns.
 */
public interface XmlValueNode extends XmlObject {
}
