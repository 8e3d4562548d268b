package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A text element of an XmlBackedDocument (its title or description).
 */
public interface XmlElementValue extends XmlObject {
}
