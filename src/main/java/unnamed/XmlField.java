package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * One field element of an XmlFieldList.
 */
public interface XmlField extends XmlObject {
}
