/*
 * XmlBeans object type that returns the effect element at a given position.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.c;

public interface CtEffectListDocument extends XmlObject {

    public c getEffectAt(int pos);

}
