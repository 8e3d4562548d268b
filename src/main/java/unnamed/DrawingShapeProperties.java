/*
 * XmlBeans-backed interface exposing a DrawingML element's child property objects for effects,
 * fill, line, scene, 3D shape, outline, highlight and text effects. The scene and text-effects
 * getters return type a, and the rest return DrawingShapeProperties2.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.a;

public interface DrawingShapeProperties extends XmlObject
{
    DrawingShapeProperties2 getEffectList();
    
    DrawingShapeProperties2 getFillProperties();
    
    DrawingShapeProperties2 getLineProperties();
    
    a getScene3D();
    
    DrawingShapeProperties2 getShape3D();
    
    DrawingShapeProperties2 getOutlineProperties();
    
    DrawingShapeProperties2 getHighlightProperties();
    
    a getTextEffects();
}
