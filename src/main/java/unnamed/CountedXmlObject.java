/*
 * XMLBeans type exposing a count alongside an array of items.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface CountedXmlObject extends XmlObject
{
    long getCount();

    CountedXmlItem[] getItems();
}
