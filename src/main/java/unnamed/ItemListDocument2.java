/*
 * XmlBeans document type returning the XYPoint item at a given index.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemListDocument2 extends XmlObject {
    XYPoint getItemAt(int index);
}
