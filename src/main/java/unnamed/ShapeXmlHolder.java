/*
 * Accessor interface, backed by XMLBeans, for a shape's visual properties. It pairs a getter and a
 * setter for each of fill, line, geometry, effects, scene, style reference and extension list.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ShapeXmlHolder extends XmlObject
{
    FillProperties getFill();

    void setGeometry(GeometryProperties geometry);

    void setLine(LineProperties line);

    GeometryProperties getGeometry();

    EffectProperties getEffects();

    SceneProperties getScene();

    void setFill(FillProperties fill);

    void setExtension(ExtensionList extension);

    LineProperties getLine();

    void setScene(SceneProperties scene);

    StyleReference getStyle();

    ExtensionList getExtension();

    void setStyle(StyleReference styleRef);

    void setEffects(EffectProperties effects);
}
