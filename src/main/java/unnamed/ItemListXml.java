/*
 * XMLBeans list of text-long items, readable by index or array.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemListXml extends XmlObject {
    TextLongXmlObject getItemAt(int i);

    TextLongXmlObject[] getItemArray();

    int getItemCount();
}
