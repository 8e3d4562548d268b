/*
 * XmlBeans interface with getters for two g-typed children and accessors for extent values.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.g;

public interface DrawingShapeProperties2 extends XmlObject {
    g getXfrm();

    void setExtentCx(long extentCx);

    g getGeometry();

    long getExtentCy();
}
