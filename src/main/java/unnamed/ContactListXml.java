/*
 * XmlBeans view of a list of contact elements, read by index or first item.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ContactListXml extends XmlObject {
   int sizeOfItems();

   ContactXml getItemAt(int i);

   ContactXml getFirstItem();
}
