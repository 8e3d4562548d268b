/*
 * XmlBeans type that reads and writes a vertical alignment value from the WordprocessingML
 * STVerticalJc enumeration.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;

public interface VerticalAlignXml extends XmlObject
{
    STVerticalJc.Enum getVerticalAlign();
    
    void setVerticalAlign(final STVerticalJc.Enum p0);
}
