/*
 * XmlBeans document type exposing its entry elements and a primary entry.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface EntryListDocument extends XmlObject {
    EntryElement[] getEntryArray();

    EntryElement getPrimaryEntry();
}
