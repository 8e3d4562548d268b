/*
 * XMLBeans type that exposes its contained XmlEntry children as an array.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlEntryList extends XmlObject {
  XmlEntry[] getEntries();
}
