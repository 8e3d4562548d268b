/*
 * XML object that exposes a single ShapeAnchor through getShapeAnchor.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ShapeAnchorXml extends XmlObject
{
    ShapeAnchor getShapeAnchor();

}
