/*
 * XMLBeans type for an ordered list of CtParagraph items, counted, read, added and removed by
 * index, plus CttblType details and two ItemProperties.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemListDocument extends XmlObject
{

    CttblType[] getDetailsArray();

    void setDetailAt(int i, CtParagraph ctParagraph);

    ItemProperties getPrimaryItem();

    CtParagraph[] getItemArray();

    int countItems();
    CtParagraph getItemAt(int i);
    CtParagraph addNewItem();

    ItemProperties getSecondaryItem();

    void removeItem(int i);

    boolean isValid();
}
