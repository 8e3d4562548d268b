/*
 * XmlBeans element that exposes its child entries as an EntryXml array.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemArrayXml extends XmlObject {


    public abstract EntryXml[] getEntries();


}
