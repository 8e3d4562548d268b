package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * One entry element of an XmlEntryList.
 */
public interface XmlEntry extends XmlObject {
}
