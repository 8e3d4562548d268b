/*
 * XMLBeans type with a count setter, array and single-item accessors, and a size.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlItemListObject extends XmlObject {
    void setCount(int count);

    ListItem[] getItems();
    ListItem getItem();

    int getSize();
}
