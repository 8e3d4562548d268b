package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A child element of a NamedContainerXml.
 */
public interface ChildElementXml extends XmlObject {
}
