/*
 * XMLBeans object type exposing a primary and a secondary PartXmlObject.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface DualPartXmlObject extends XmlObject
{
    public PartXmlObject getPrimary();
    public PartXmlObject getSecondary();
    
}
