/*
 * XMLBeans element holding a numeric index and one child element.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.i;

public interface SheetXmlElement extends XmlObject {

    void setIndex(long index);
    int getIndex();

    i getChildElement();
}
