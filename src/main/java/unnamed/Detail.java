package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A detail element of an XmlTypeObject.
 */
public interface Detail extends XmlObject {
}
