/*
 * XmlBeans document type exposing its items as an XmlBean array.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemArrayDocument extends XmlObject {
    XmlBean[] getItemArray();
}
