/*
 * XMLBeans type with readable and writable long x and y coordinates.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface PositionElement extends XmlObject {

    long getX();

    void setX(long x);

    long getY();

    void setY(long y);
}
