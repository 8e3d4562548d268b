/*
 * XmlBeans object type that gives access to its blip fill and its fill properties.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties;

public interface CtLineProperties extends XmlObject {

    public CTBlipFillProperties getBlipFill();

    public ConfigXmlObject getFillProperties();

}
