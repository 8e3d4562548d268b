/*
 * Declares an XMLBeans element whose WordprocessingML text alignment value can be read and
 * replaced.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTextAlignment;

public interface TextAlignmentElement extends XmlObject {
   void setAlignment(STTextAlignment.Enum alignment);

   STTextAlignment.Enum getAlignment();
}
