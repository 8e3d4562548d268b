/*
 * XmlBeans element type for a WordprocessingML break, whose clear mode and break type callers can
 * set.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrClear;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

public interface BreakProperties extends XmlObject {

    void setClear(STBrClear.Enum clear);


    void setType(STBrType.Enum type);
}
