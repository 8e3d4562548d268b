package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * An amount element of an XmlTypeObject (its balance or summary).
 */
public interface Money extends XmlObject {
}
