package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The content element that XmlTransactionObject returns.
 */
public interface ContentData extends XmlObject {
}
