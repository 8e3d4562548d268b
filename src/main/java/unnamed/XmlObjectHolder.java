/*
 * XMLBeans object interface that exposes a single CtParagraph value through getTcValue.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlObjectHolder extends XmlObject
{
    CtParagraph getTcValue();
}
