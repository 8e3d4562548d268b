package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlip;

/**
 * XmlObject extension with a blip accessor and a relation id string.
 */
public interface DrawingXmlObject extends XmlObject {

    CTBlip getBlip();

    String getRelationId();
}
