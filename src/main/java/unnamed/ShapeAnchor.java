package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The anchor element of a drawing shape, as ShapeAnchorXml returns it.
 */
public interface ShapeAnchor extends XmlObject {
}
