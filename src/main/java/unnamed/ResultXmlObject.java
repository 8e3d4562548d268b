/*
 * XMLBeans object type whose single accessor returns its XmlPayload.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ResultXmlObject extends XmlObject
{
    public XmlPayload getPayload();
    
}
