/*
 * XmlBeans type whose one accessor returns its entries as an IdentifiedXml array.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface EntryArrayXml extends XmlObject {
   IdentifiedXml[] getEntries();
}
