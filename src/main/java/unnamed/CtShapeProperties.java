/*
 * XmlBeans object type that exposes a text body, shape properties and a locks check.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface CtShapeProperties extends XmlObject {

    public ShapeBody getTxBody();

    public boolean hasLocks();

    public ShapeBody getSpPr();

}
