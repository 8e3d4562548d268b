/*
 * XmlBeans-backed list whose items are read by index through getItemAt.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemList extends XmlObject {
    XmlUnionDocument getItemAt(int i);
}
