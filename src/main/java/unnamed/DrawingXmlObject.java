package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.j;

/**
 * XmlObject extension with a blip accessor and a relation id string.
 */
public interface DrawingXmlObject extends XmlObject {

    j getBlip();

    String getRelationId();
}
