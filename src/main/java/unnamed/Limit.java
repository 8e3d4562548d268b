package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A limit element of an XmlTypeObject.
 */
public interface Limit extends XmlObject {
}
