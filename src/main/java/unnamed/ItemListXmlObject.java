/*
 * XMLBeans type exposing an indexed list of item elements that can be read, appended and removed.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemListXmlObject extends XmlObject {

    ItemXmlObject[] getItemArray();

    ItemXmlObject getItem(int io);

    ItemXmlObject addNewItem();

    void removeItem(int io);
}
