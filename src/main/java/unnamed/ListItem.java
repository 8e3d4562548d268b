package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * One item element of an XmlItemListObject.
 */
public interface ListItem extends XmlObject {
}
